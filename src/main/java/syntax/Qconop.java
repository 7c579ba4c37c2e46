/*
 * Abstract base for constructor operators. lookupOperator takes the constructor that the
 * subclass's getGConstructor finds and wraps it, with its fixity, into an Operator.
 */
package syntax;

import alvirio.Instr;
import alvirio.InstrError;
import alvirio.InstrGCon;

import gui.ModuleGUI;

public abstract class Qconop extends Qop {
	public Qconop() {
		super();
	}

	public abstract GConstructor getGConstructor(ModuleGUI moduleGUI);

	public Operator lookupOperator(ModuleGUI moduleGUI, NameEnv env) {
		FixPrec fixPrec;
		Instr instr;
		GConstructor gcon = getGConstructor(moduleGUI);
		String2 qname = getQName();
		// An unbound constructor still yields an Operator, with the default fixity and an error
		// instruction, once the error is posted to the module.
		if (gcon == null) {
			fixPrec = FixPrec.getDefaultFixPrec();
			instr = new InstrError("Unbound constructor: " + qname);
			moduleGUI.postError("Module " + moduleGUI.getName() + "\n  Unbound constructor: " + qname);
		}
		else {
			int arity = gcon.getArity();
			// Constructors of arity 0 or 1 are posted as errors, but processing continues and
			// still builds an InstrGCon.
			if (arity < 2) {
				moduleGUI.postError("Module " + moduleGUI.getName() + "\n  Constructor of arity " + arity 
				+ " cannot be used as operator: " + qname);
			}
		instr = new InstrGCon(gcon);
			if (gcon instanceof Constructor) {
				fixPrec = ((Constructor) gcon).getFixPrec();
				// Only a constructor of arity 2 has a fixity; the others were reported above.
				if (fixPrec == null) fixPrec = FixPrec.getDefaultFixPrec();
			}
			else {
				// Any GConstructor that is not a Constructor, such as a TupleConstructor, ends the
				// lookup with an Error instead of a posted message.
				throw new Error("Qconop: unexpected tuple constructor used as an operator: " + qname);
			}
		}
		return new Operator(fixPrec, instr, qname);
	}


	public abstract String2 getQName();

	public abstract String toString();
}
