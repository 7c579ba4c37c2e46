package syntax;

/* Interface for classes whose instances can represent constructor names
 * or infix operators naming constructors.
 */

public interface CName
{
	public abstract String getName();
	public abstract String toString();
}
