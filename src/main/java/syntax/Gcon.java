package syntax;

import alvirio.Instr;
import alvirio.InstrError;
import alvirio.InstrGCon;

import gui.ModuleGUI;

/**
 * Constructor in an expression or pattern: (), [], (,...) or a possibly qualified name.
 */
public abstract class Gcon {
	public abstract GConstructor getGConstructor(ModuleGUI moduleGUI);

	public abstract String2 getQName();

	/**
	 * An unbound name posts an error and compiles to an error instruction. Messages use toString,
	 * because getQName throws for (), [] and tuples.
	 */
	public Instr generateCode(ModuleGUI moduleGUI, NameEnv env) {
		GConstructor gconstr = getGConstructor(moduleGUI);
		if (gconstr == null) {
			moduleGUI.postError("Module " + moduleGUI.getName() + "\n  Unbound constructor: " + this);
			return new InstrError("Unbound constructor: " + this);
		}
		return new InstrGCon(gconstr);
	}

	public abstract String toString();
}
