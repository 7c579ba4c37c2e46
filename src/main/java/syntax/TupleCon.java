/*
 * Syntax for a tuple constructor, which requires an arity of at least 2; each getGConstructor call
 * creates a new TupleConstructor with that arity.
 */
package syntax;

import gui.ModuleGUI;

public class TupleCon extends Gcon {
	private int arity;

	public TupleCon(int arity) {
		super();
		if (arity < 2) {
			throw new Error("TupleCon: arity is only " + arity);
		}
		this.arity = arity;
	}

	public final GConstructor getGConstructor(ModuleGUI moduleGUI) {
		return new TupleConstructor(arity);
	}

	public String2 getQName() {
		throw new Error("TupleCon: the method getQName() is not applicable");
	}

	/**
	 * Prints arity - 1 commas, so arity 3 gives (,,).
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("(");
		for (int i = 1; i < arity; i++) {
			sb.append(",");
		}
		sb.append(")");
		return sb.toString();
	}
}
