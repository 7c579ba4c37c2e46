/*
 * A constructor for tuples, identified only by its arity: compare is true exactly when the other
 * constructor is also a tuple with the same arity. The display name and the data type name are
 * both the comma form.
 */
package syntax;

public class TupleConstructor extends GConstructor {
	private final String name;
	
	public TupleConstructor(int arity) {
		super();
		this.arity = arity;
		// The arity must be set before this line, because getName builds the name from it.
		name = getName();
	}

	/**
	 * A tuple is neither a boolean nor a list, so both checks give null.
	 */
	public Boolean convertToBoolean() {
		return null;
	}

	public final Boolean checkList() {
		return null;
	}
      
	public final int getConstructorIndex() {
	    return 0;
	}

	public boolean isDataTypeConstructor() {
	    return false;
	}

	public final boolean compare(GConstructor gcon2) {
		if (gcon2 instanceof TupleConstructor) {
			TupleConstructor tcon2 = (TupleConstructor) gcon2;
			return this.getArity() == tcon2.getArity();
		}
		return false;
	}  

	/**
	 * Builds arity - 1 commas inside parentheses, so arity 2 gives (,).
	 */
	private String getName() {
		String ret = "(";
		for (int i = 0; i < arity - 1; i++) {
			ret += ",";
		}
		ret += ")";
		return ret;
	}

	public final String getDisplayName() {
		return name;
	}

	public final String getDataTypeName() {
		return name;
	}

	public String toString() {
		return getDisplayName();
	}
}
