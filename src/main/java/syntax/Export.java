package syntax;

/**
 * One entry of a module's export list.
 */
public abstract class Export {
	public abstract String toString();
}
