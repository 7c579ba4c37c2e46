/*
 * A variable name backed by a String2, which answers the qualification, module and name queries.
 */
package syntax;

public class Qvarid extends Qvar {
	private String2 ss;
	private Fixity fixity;

	public Qvarid(String2 ss) {
		this.ss = ss;
	}

	Fixity getFixity() {
		return fixity;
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
