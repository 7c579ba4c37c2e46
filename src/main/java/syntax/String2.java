/*
 * A name with an optional module part; a null moduleName marks the name as unqualified, and
 * toString then prints the name alone.
 */
package syntax;

public class String2 {
	private String moduleName;
	private String name;

	public String2(String moduleName, String name) {
		this.moduleName = moduleName;
		this.name = name;
	}

	/**
	 * Splits at the first dot, so "A.B.c" gives module "A" and name "B.c"; a string without a dot
	 * throws an Error, and both parts are interned.
	 */
	public static String2 makeQual(String s) {
		int ix = s.indexOf(".");
		if (ix < 0) {
			throw new Error("String2: String should contain a dot. String is: " + s);
		}
		return new String2(s.substring(0, ix).intern(), s.substring(ix + 1).intern());
	}

	public static String2 makeUnqual(String s) {
		return new String2(null, s.intern());
	}
	
	public boolean isQualified() {
		return moduleName != null;
	}

	public String getModuleName() {
		return moduleName;
	}


	public String getName() {
		return name;
	}


	public String toString() {
		return isQualified() ? moduleName + "." + name : name;
	}
}
