/*
 * Abstract base for operators in expressions, each resolving to an Operator against a module and a
 * name environment.
 */
package syntax;

import gui.ModuleGUI;

public abstract class Qop {
	public Qop() {
		super();
	}

	public abstract Operator lookupOperator(ModuleGUI moduleGUI, NameEnv env);
	
	public abstract String toString();
}
