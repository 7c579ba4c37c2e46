package syntax;

/**
 * Associativity of an operator. The three values are compared with ==.
 */
public final class Fixity {
	public static final Fixity INFIXL = new Fixity("infixl");
	public static final Fixity INFIXR = new Fixity("infixr");
	public static final Fixity INFIX = new Fixity("infix");

	private final String keyword;

	private Fixity(String keyword) {
		this.keyword = keyword;
	}

	public String toString() {
		return keyword;
	}
}
