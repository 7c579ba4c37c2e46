/*
 * Abstract base for qualified constructor names, each giving its qualified name and text form.
 */
package syntax;

public abstract class Qcon extends Gcon {
	public Qcon() {
		super();
	}

	public abstract String2 getQName();

	public abstract String toString();

}
