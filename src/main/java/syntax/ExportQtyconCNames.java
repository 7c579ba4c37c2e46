package syntax;

import java.util.Iterator;
import java.util.List;

/**
 * Exported type constructor or class with the listed names: T(C1, f). The names are CNames: Var
 * (Varid, ParenVarsym) or Cons (Conid, ParenConsym).
 */
public class ExportQtyconCNames extends Export {
	private TypeQCon typeQCon;
	private List cNames;

	public ExportQtyconCNames(TypeQCon typeQCon, List cNames) {
		this.typeQCon = typeQCon;
		this.cNames = cNames;
	}

	public TypeQCon getTypeQCon() {
		return typeQCon;
	}

	public List getCNames() {
		return cNames;
	}

	public String2 getQName() {
		return typeQCon.getQName();
	}

	public String toString() {
		String s = typeQCon.toString() + "(";
		Iterator it = cNames.iterator();
		if (it.hasNext()) {
			s += it.next().toString();
			while (it.hasNext())
				s += ", " + it.next().toString();
		}
		return s + ")";
	}
}
