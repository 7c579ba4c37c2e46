/*
 * Abstract base for possibly qualified variable names, exposing fixity, module part, bare name and
 * the combined String2.
 */
package syntax;

public abstract class Qvar {
	public Qvar() {
		super();
	}

	
	abstract Fixity getFixity();
	
	public abstract boolean isQualified();
	
	public abstract String getModuleName();

	public abstract String getName();
	
	public abstract String2 getQName();
		
	public abstract String toString();
}
