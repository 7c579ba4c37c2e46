/*
 * A qualified variable name in backquotes, used as an operator. Every query, fixity and qualified
 * name included, is passed on to the wrapped Qvarid, so the inherited lookupOperator resolves that
 * name.
 */
package syntax;

public class QuotedQvarid extends Qvarop {
	private Qvarid qvarid;

	public QuotedQvarid(Qvarid qvarid) {
		super();
		this.qvarid = qvarid;
	}

	Fixity getFixity() {
		return qvarid.getFixity();
	}

	public boolean isQualified() {
		return qvarid.isQualified();
	}

	public String getModuleName() {
		return qvarid.getModuleName();
	}

	public String getName() {
		return qvarid.getName();
	}

	public String2 getQName() {
		return qvarid.getQName();
	}

	public String toString() {
		return "`" + qvarid.toString() + "`";
	}
}
