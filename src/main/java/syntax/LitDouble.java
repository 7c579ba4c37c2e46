/*
 * Floating literal; valueOf returns the parsed Double that toString prints.
 */
package syntax;

public class LitDouble extends Literal {
	private Double d;

	public LitDouble(Double d) {
		this.d = d;
	}

	public Object valueOf() {
		return d;
	}

	public String toString() {
		return d.toString();
	}
}
