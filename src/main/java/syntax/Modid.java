package syntax;

/**
 * Module name. The name is interned, because module names are compared with ==.
 */
public class Modid {
	private String name;

	public Modid(String name) {
		this.name = name.intern();
	}

	public String toString() {
		return name;
	}
}
