package syntax;

/**
 * Fixity and precedence of an operator. Undeclared operators get infixl 9.
 */
public class FixPrec {
	final Fixity fixity;
	final int precedence;

	private static final FixPrec DEFAULT = new FixPrec(Fixity.INFIXL, DeclFixity.DEFAULT_PREC);

	public FixPrec(Fixity fixity, int precedence) {
		this.fixity = fixity;
		this.precedence = precedence;
	}

	public static FixPrec getDefaultFixPrec() {
		return DEFAULT;
	}

	public String toString() {
		return fixity + " " + precedence;
	}
}
