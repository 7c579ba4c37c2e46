/*
 * A right-hand side with one expression and optional where-declarations. Code generation passes
 * straight to the expression, and toString prints " = exp" followed by any where block.
 */
package syntax;

import alvirio.Instr;

import gui.ModuleGUI;

import java.util.Iterator;
import java.util.List;

import vital.VitalException;

public class RhsUnguarded extends Rhs {
	private Exp exp;

	private List decls;

	public RhsUnguarded(Exp exp, List decls) {
		super();
		this.exp = exp;
		this.decls = decls;
	}

	public RhsUnguarded(Exp exp) {
		this(exp, null);
	}

	public Exp getExp() {
		return exp;
	}

	public Instr generateCode(ModuleGUI moduleGUI, NameEnv env) throws VitalException {
		return exp.generateCode(moduleGUI, env);
	}

	public String toString() {
		String ret = " = " + exp.toString();
		// A null decls prints no where clause, while an empty list prints " where {}";
		// declarations are joined with ";  ", which has two spaces.
		if (decls != null) {
			ret += " where {";
			Iterator it = decls.iterator();
			if (it.hasNext()) {
				ret += ((Decl) it.next()).toString();
				while (it.hasNext()) {
					ret += ";  " +  ((Decl) it.next()).toString();
				}
			}
			ret += "}";
		}
		return ret;
	}
}
