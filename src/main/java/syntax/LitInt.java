/*
 * Integer literal held as a BigInteger, so its value has no fixed bound.
 */
package syntax;

import java.math.BigInteger;

public class LitInt extends Literal {
	private BigInteger i;

	public LitInt(BigInteger i) {
		this.i = i;
	}

	public Object valueOf() {
		return i;
	}

	public String toString() {
		return i.toString();
	}
}
