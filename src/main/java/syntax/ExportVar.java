/*
 * Holds one exported variable and gives back its qualified name and source text.
 */
package syntax;

/**
 * Exported variable: f, M.f, (+).
 */
public class ExportVar extends Export {
	private Qvar qvar;

	public ExportVar(Qvar qvar) {
		this.qvar = qvar;
	}

	public String2 getQName() {
		return qvar.getQName();
	}

	public String toString() {
		return qvar.toString();
	}
}
