/*
 * A right-hand side made of guarded expressions, with optional where-declarations, printed with ";
 * " between the guards.
 */
package syntax;

import alvirio.Instr;

import gui.ModuleGUI;

import java.util.Iterator;
import java.util.List;

import vital.VitalException;

public class RhsGuarded extends Rhs {
	private List gexps;
	private List decls;


	public RhsGuarded(List gexps, List decls) {
		super();
		this.gexps = gexps;
		this.decls = decls;
	}

	public RhsGuarded(List gexps) {
		this(gexps, null);
	}

	public Instr generateCode(ModuleGUI moduleGUI, NameEnv env) throws VitalException {
		throw new Error("RhsGuarded: not yet implemented");
	}

	public String toString() {
		String ret = "";
		// gexps must hold at least one element, because the first next() has no hasNext() check
		// and would throw NoSuchElementException on an empty list.
		Iterator it = gexps.iterator();
		ret += ((GExp) it.next()).toString();
		while (it.hasNext()) {
			ret += "; " + ((GExp) it.next()).toString();
		}
		// A null decls prints no where clause at all, while an empty list prints " where {}".
		if (decls != null) {
			ret += " where {";
			it = decls.iterator();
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
