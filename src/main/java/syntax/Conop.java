package syntax;

/* superclass for all classes whose constructor names are "infix",
 * e. constructor names like : or +
 */

public abstract class Conop	extends Op
{
	/**
	 * True when the constructor name is written infix between its two arguments.
	 */
	public abstract boolean isOperator();

	public abstract String getName();

	public abstract String toString();
}
