/*
 * A let qualifier holding a list of Decl.
 */
package syntax;

import java.util.Iterator;
import java.util.List;

public class QualLet extends Qual {
	private List decls; // list of Decl

	public QualLet(List decls) {
		super();
		this.decls = decls;
	}

	/**
	 * Declarations are joined with "; " inside braces, so an empty list prints as let {} and two
	 * declarations print as let {d1; d2}.
	 */
	public String toString() {
		String ret = "let {";
		Iterator it = decls.iterator();
		if (it.hasNext()) {
			ret += it.next().toString();
			while (it.hasNext()) {
				ret = ret + "; " + it.next().toString();
			}
		}
		ret += "}";
		return ret;
	}
}
