/*
 * Char literal, kept boxed so valueOf returns it as a Character.
 */
package syntax;

public class LitChar extends Literal {
	private Character c;

	public LitChar(char c) {
		this.c = new Character(c);
	}

	public Object valueOf() {
		return c;
	}

	public String toString() {
		return "'" + c + "'";
	}
}
