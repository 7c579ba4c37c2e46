/*
 * Abstract base for variable operators, and the shared resolver for names used as operators or
 * variables. lookup first tries an argument slot in the local NameEnv, for unqualified names only.
 * It then tries the module's extended lookup for a global variable, whose node in the defining
 * module's VarTable becomes the instruction. If both fail, it posts an error and returns an
 * Operator holding an error instruction.
 */
package syntax;

import alvirio.Instr;
import alvirio.InstrArg;
import alvirio.InstrError;
import alvirio.InstrNode;
import alvirio.Node;

import gui.ModuleGUI;

public abstract class Qvarop extends Qop {
	public Qvarop() {
		super();
	}

	abstract Fixity getFixity();
	
	public abstract boolean isQualified();

	public abstract String getModuleName();

	public abstract String getName();

	public abstract String2 getQName();

	public Operator lookupOperator(ModuleGUI moduleGUI, NameEnv env) {
		return lookup(getQName(), "operator", moduleGUI, env);
	}

	/**
	 * Resolves qname, an operator or (for ExpQvar) a variable, as lookupOperator describes; kind
	 * names it in the error message.
	 */
	static Operator lookup(String2 qname, String kind, ModuleGUI moduleGUI, NameEnv env) {
		FixPrec fixPrec;
		Instr instr;
		// Only unqualified names can be local arguments; qualified names go straight to the global
		// lookup.
		if ( ! qname.isQualified()) {
			String varName = qname.getName();
			int argNo = env.lookup(varName);
			// A non-negative slot means a local argument, which comes before any global of the
			// same name and takes the default fixity; if env.lookup gives 0 for x, the result is
			// InstrArg(0).
			if (argNo >= 0) {
				fixPrec = FixPrec.getDefaultFixPrec();
				instr = new InstrArg(argNo);
				return new Operator(fixPrec, instr, qname);
			}
		}
		Variable var = moduleGUI.extendedLookup(qname);

		if (var != null) {
			fixPrec = var.getFixPrec();
			int index = var.getIndex();
			// The node is taken from the VarTable of the module that defines the variable, which
			// can be a different module from moduleGUI.
			ModuleGUI mg = var.getModuleGUI();
			VarTable varTable = mg.getVarTable();
			Node node = varTable.getNode(index);
			instr = new InstrNode(node);
		}
		else {
			// An unbound name does not stop the caller: the error is posted, and the InstrError
			// carries the same message.
			fixPrec = FixPrec.getDefaultFixPrec();
			instr = new InstrError("Unbound " + kind + ": " + qname);
			moduleGUI.postError("Module: " + moduleGUI.getName() + "\n  Unbound " + kind + ": " + qname);
		}
		return new Operator(fixPrec, instr, qname);
	}


	public abstract String toString();
}
