package syntax;

/* ConstrDecl - abstract superclass for all forms of constructor declaration */

public abstract class ConstrDecl
{
	public abstract String toString();
	abstract String getName();
	public abstract boolean isOperator();
	/**
	 * Number of arguments the constructor takes. ConstructorMap looks up a fixity only when this
	 * is 2.
	 */
	abstract int getArity();
}
