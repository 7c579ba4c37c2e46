/*
 * Abstract base for type syntax. make builds a TypeTester for instance declarations; by default it
 * posts an error and returns null.
 */
package syntax;

import alvirio.TypeTester;

import gui.ModuleGUI;

public abstract class Type {
	public Type() {
		super();
	}

	public TypeTester make(ModuleGUI moduleGUI) {
		moduleGUI.postError("Invalid kind of type in Instance declaration: " + this.toString());
		return null;
	}

	public abstract String toString();
}
