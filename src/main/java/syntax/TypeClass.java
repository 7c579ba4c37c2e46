/*
 * Wraps a Conid naming a type class; getName returns that Conid's name.
 */
package syntax;

public class TypeClass {
	private Conid ci;

	public TypeClass(Conid ci) {
		super();
		this.ci = ci;
	}

	public String getName() {
		return ci.getName();
	}
}
