package syntax;

/**
 * Field pattern in a record pattern: f = p.
 */
public class FPat {
	private Qvar qvar;
	private Pat pat;

	public FPat(Qvar qvar, Pat pat) {
		this.qvar = qvar;
		this.pat = pat;
	}

	public String toString() {
		return qvar + " = " + pat;
	}
}
