package syntax;

/**
 * Literal constant. valueOf gives the runtime value: BigInteger, Double, Character, or a String
 * for string literals (which run as lists of Character).
 */
public abstract class Literal {
	public abstract Object valueOf();

	/**
	 * Matches a runtime literal of the same class and value.
	 */
	public boolean compareWith(Object runtimeLit) {
		return valueOf().equals(runtimeLit);
	}

	public abstract String toString();
}
