package syntax;

import alvirio.Instr;

import gui.ModuleGUI;

/**
 * Variable in an expression: x, M.x, (+), (M.+).
 */
public class ExpQvar extends Exp {
	private Qvar qvar;

	public ExpQvar(Qvar qvar) {
		this.qvar = qvar;
	}

	public static ExpQvar mkExpQvar(String name) {
		return new ExpQvar(new Qvarid(String2.makeUnqual(name)));
	}

	/**
	 * As an operator is found (Qvarop.lookup): an unqualified local argument first, then the
	 * module's and the imported modules' variables. An unbound name posts an error.
	 */
	public Instr generateCode(ModuleGUI gui, NameEnv nameEnv) {
		return Qvarop.lookup(qvar.getQName(), "variable", gui, nameEnv).getInstr();
	}

	public String toString() {
		return qvar.toString();
	}
}
