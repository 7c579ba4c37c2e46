/*
 * A constructor name in backquotes, used in infix position; isOperator reports false for it.
 */
package syntax;

public class QuotedConid extends Conop {
	private Conid conid;
	public QuotedConid(Conid conid) {
		super();
		this.conid = conid;
	}

	public boolean isOperator() {
		return false;
	}

	public String getName() {
		return conid.getName();
	}

	public String toString() {
		return "`" + conid.toString() + "`";
	}
}
