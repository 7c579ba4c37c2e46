package syntax;

/* Superclass for classes whose instances can represent constructor names
 * Generally, constructor names may be referenced in two ways: either
 * in prefix (if they are named with identifiers) or infix (if they are
 * named with operators). The Cons class should be extended by classes
 * of either type.
 */

public abstract class Cons implements CName
{
	abstract public String getName();

	/**
	 * True when the name is written infix. Conid answers false.
	 */
	abstract public boolean isOperator();

	/**
	 * Abstract here, so every concrete subclass must override Object's version.
	 */
	abstract public String toString();
}
