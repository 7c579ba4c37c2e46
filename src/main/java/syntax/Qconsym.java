/*
 * A constructor symbol held as a String2, resolved by name through the module's extended
 * constructor lookup.
 */
package syntax;

import gui.ModuleGUI;

public class Qconsym extends Gconsym {
	private String2 ss;

	public Qconsym(String2 ss) {
		this.ss = ss;
	}

	public final GConstructor getGConstructor(ModuleGUI moduleGUI) {
		return moduleGUI.extendedConstrLookup(getQName());
	}

	public String2 getQName() {
		return ss;
	}

	public String toString() {
		return ss.toString();
	}
}
