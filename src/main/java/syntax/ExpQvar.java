package syntax;

import alvirio.Instr;
import alvirio.InstrArg;
import alvirio.InstrError;
import alvirio.InstrNode;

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
	 * As Qvarop.lookupOperator: an unqualified local argument first, then the module's and the
	 * imported modules' variables. An unbound name posts an error.
	 */
	public Instr generateCode(ModuleGUI gui, NameEnv nameEnv) {
		String2 qname = qvar.getQName();
		if (!qname.isQualified()) {
			int argNo = nameEnv.lookup(qname.getName());
			if (argNo >= 0)
				return new InstrArg(argNo);
		}
		Variable var = gui.extendedLookup(qname);
		if (var == null) {
			gui.postError("Module " + gui.getName() + "\n  Unbound variable: " + qname);
			return new InstrError("Unbound variable: " + qname);
		}
		return new InstrNode(var.getModuleGUI().getVarTable().getNode(var.getIndex()));
	}

	public String toString() {
		return qvar.toString();
	}
}
