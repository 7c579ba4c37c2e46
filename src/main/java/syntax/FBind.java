package syntax;

/**
 * Field binding in a record construction or update: f = e.
 */
public class FBind {
	private Qvar qvar;
	private Exp exp;

	public FBind(Qvar qvar, Exp exp) {
		this.qvar = qvar;
		this.exp = exp;
	}

	public String toString() {
		return qvar + " = " + exp;
	}
}
