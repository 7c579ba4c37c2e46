/*
 * A variable operator symbol backed by a String2, which answers the qualification, module and name
 * queries; lookupOperator is inherited from Qvarop.
 */
package syntax;

public class Qvarsym extends Qvarop {
	private String2 ss;
	private Fixity fixity;
	public Qvarsym(String2 ss) {
		this.ss = ss;
	}

	Fixity getFixity() {
		return this.fixity;
	}

	public boolean isQualified() {
		return ss.isQualified();
	}

	public String getModuleName() {
		return ss.getModuleName();
	}

	public String getName() {
		return ss.getName();
	}

	public String2 getQName() {
		return ss;
	}

	public String toString() {
		return ss.toString();
	}
}
