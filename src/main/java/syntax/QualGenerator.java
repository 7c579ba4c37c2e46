/*
 * A generator qualifier that pairs a pattern with the expression it draws from, printed as pattern
 * <- expression.
 */
package syntax;

public final class QualGenerator extends Qual {
	private Pat pat;
	private Exp exp;
	public QualGenerator(Pat pat, Exp exp) {
		super();
		this.pat = pat;
		this.exp = exp;
	}

	public Pat getPat() {
		return pat;
	}

	public Exp getExp() {
		return exp;
	}

	public String toString() {
		return pat.toString() + " <- " + exp.toString();
	}
}
