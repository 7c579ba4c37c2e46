/*
 * Abstract base for qualifiers; each subclass supplies its own text form.
 */
package syntax;

public abstract class Qual {
	public Qual() {
		super();
	}

	public abstract String toString();

}
