/*
 * A constructor name held as a String2, resolved by passing that name to the module's extended
 * constructor lookup.
 */
package syntax;

import gui.ModuleGUI;

public class Qconid extends Qcon {
	private String2 ss;

	public Qconid(String2 ss) {
		this.ss = ss;
	}

	public final GConstructor getGConstructor(ModuleGUI moduleGUI) {
		return moduleGUI.extendedConstrLookup(ss);
	}
	
	public String2 getQName() {
		return ss;
	}

	public String toString() {
		return ss.toString();
	}
}
