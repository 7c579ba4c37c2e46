/*
 * A plain variable name in backquotes, used as an operator, that passes its fixity and name
 * queries on to the wrapped Varid.
 */
package syntax;

public class QuotedVarid extends Varop {
	private Varid varid;

	public QuotedVarid(Varid varid) {
		super();
		this.varid = varid;
	}

	Fixity getFixity() {
		return varid.getFixity();
	}

	public String getName() {
		return varid.toString();
	}

	public String toString() {
		return "`" + varid.toString() + "`";
	}
}
