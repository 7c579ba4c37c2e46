package syntax;

import alvirio.Instr;

import gui.ModuleGUI;

import vital.VitalException;

/**
 * Unary minus, - e, compiled as negate e. A minus before a number literal is read as a negative
 * literal instead.
 */
public class ExpNeg extends Exp {
	private Exp e;

	public ExpNeg(Exp e) {
		this.e = e;
	}

	public Instr generateCode(ModuleGUI gui, NameEnv nameEnv) throws VitalException {
		return new ExpApp(ExpQvar.mkExpQvar("negate"), e).generateCode(gui, nameEnv);
	}

	public String toString() {
		return "(NEG " + e + ")";
	}
}
