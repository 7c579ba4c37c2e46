package syntax;

/**
 * String literal. valueOf is the Java String; code generation and patterns turn it into a list of
 * characters.
 */
public class LitString extends Literal {
	private String s;

	public LitString(String s) {
		this.s = s;
	}

	public Object valueOf() {
		return s;
	}

	public String toString() {
		return "\"" + s + "\"";
	}
}
