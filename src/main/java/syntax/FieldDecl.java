package syntax;

/**
 * One labelled field of a record constructor: f :: t. The parser makes one per field name, so
 * that C { x, y :: Int } has arity 2.
 */
public class FieldDecl {
	private Var var;
	private Type type;

	public FieldDecl(Var var, Type type) {
		this.var = var;
		this.type = type;
	}

	public String toString() {
		return var + " :: " + type;
	}
}
