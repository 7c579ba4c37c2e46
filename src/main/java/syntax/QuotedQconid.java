/*
 * A qualified constructor name in backquotes, used as a constructor operator. Its name comes from
 * the wrapped Qconid and is resolved through the module's extended constructor lookup.
 */
package syntax;

import gui.ModuleGUI;

public class QuotedQconid extends Qconop {
	private Qconid qconid;
	public QuotedQconid(Qconid qconid) {
		super();
		this.qconid = qconid;
	}

	public final GConstructor getGConstructor(ModuleGUI moduleGUI) {
		return moduleGUI.extendedConstrLookup(getQName());
	}

	public String2 getQName() {
		return qconid.getQName();
	}

	public String toString() {
		return "`" + qconid.toString() + "`";
	}
}
