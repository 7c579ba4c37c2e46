/*
 * A function type. make ignores both sides and returns one shared static TypeTesterFunction, so
 * every arrow type gets the same tester.
 */
package syntax;

import alvirio.TypeTester;
import alvirio.TypeTesterFunction;

import gui.ModuleGUI;

public class TypeArrow extends Type {
	private static final TypeTesterFunction TESTER = new TypeTesterFunction();
	private Type ty1;
	private Type ty2;

	public TypeArrow(Type ty1, Type ty2) {
		super();
		this.ty1 = ty1;
		this.ty2 = ty2;
	}

	public final TypeTester make(ModuleGUI moduleGUI) {
		return TESTER;
	}


	public String toString() {
		return "(" + ty1 + " -> " + ty2 + ")";
	}
}
