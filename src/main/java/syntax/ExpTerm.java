package syntax;

import alvirio.Instr;
import alvirio.InstrApp;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vital.VitalException;

/** Class <tt>ExpTerm</tt>
 *  represents an unfixed infix expression: operands (Exp) and operators (Qop)
 *  alternating, resolved by fixity and precedence at code generation, as PatTerm does.
 */
public class ExpTerm extends Exp {

	private List fragments;

	public ExpTerm() {
		this.fragments = new ArrayList();
	}

	public void add(Object o) {
		fragments.add(o);
	}

	/** returns the single element if there is only one element
	 *  in the list, otherwise <tt>this</tt> expression.
	 */
	public Exp getCore() {
		if (fragments.size() == 1)
			return (Exp)fragments.get(0);
		else
			return this;
	}

	public Instr generateCode(ModuleGUI gui, NameEnv nameEnv) throws VitalException {
		Rearranger r = new Rearranger(fragments.iterator(), gui, nameEnv);
		return r.grab();
	}

	/** Builds the applications e1 `op` e2 = (op e1) e2 from the fragments,
	 *  folding by precedence and associativity as PatTerm.Rearranger does.
	 */
	private class Rearranger {
		ModuleGUI moduleGUI;
		NameEnv env;
		Iterator iter;
		Operator operator;  //next operator

		Rearranger(Iterator iter, ModuleGUI moduleGUI, NameEnv env) {
			this.iter = iter;
			this.moduleGUI = moduleGUI;
			this.env = env;
		}

		Instr grab() throws VitalException {
			return grab(null, nextInstr(), nextOperator());
		}

		Instr grab(Operator operator1, Instr instr1, Operator operator2) throws VitalException {
			while (lessThan(operator1, operator2)) {
				Instr instr2 = nextInstr();
				Operator operator3 = nextOperator();
				if (lessThan(operator2, operator3))
					instr2 = grab(operator2, instr2, operator3);
				instr1 = new InstrApp(new InstrApp(operator2.getInstr(), instr1), instr2);
				operator2 = sameOperator(); //must follow 'grab'
			}
			return instr1;
		}

		Instr nextInstr() throws VitalException {
			return ((Exp)iter.next()).generateCode(moduleGUI, env);
		}

		//reads the next operator from the list, or null at the end
		Operator nextOperator() {
			if (iter.hasNext())
				operator = ((Qop)iter.next()).lookupOperator(moduleGUI, env);
			else
				operator = null;
			return operator;
		}

		Operator sameOperator() {
			return operator;
		}

		/** At equal precedence only a right-associative operator1 continues,
		 *  so infixl and infix both group to the left.
		 */
		boolean lessThan(Operator operator1, Operator operator2) {
			if (operator2 == null)
				return false;
			if (operator1 == null)
				return true;
			FixPrec fixPrec1 = operator1.getFixPrec();
			FixPrec fixPrec2 = operator2.getFixPrec();
			return fixPrec1.precedence < fixPrec2.precedence
			|| (fixPrec1.precedence == fixPrec2.precedence
			&& fixPrec1.fixity == Fixity.INFIXR);
		}
	}

	public String toString() {
		String s = "(TERM";
		for (Iterator it = fragments.iterator(); it.hasNext();)
			s += " " + it.next().toString();
		return s + ")";
	}
}
