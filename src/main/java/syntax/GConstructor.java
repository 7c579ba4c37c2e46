package syntax;

import gui.ModuleGUI;

/**
 * Runtime constructor: a declared Constructor or a TupleConstructor. The subclasses set moduleGUI
 * (null for tuples) and arity in their constructors.
 */
public abstract class GConstructor {
	ModuleGUI moduleGUI;
	int arity;

	public int getArity() {
		return arity;
	}

	public ModuleGUI getModuleGUI() {
		return moduleGUI;
	}

	public abstract int getConstructorIndex();

	public abstract String getDisplayName();

	public abstract Boolean checkList();

	public abstract Boolean convertToBoolean();

	public abstract boolean compare(GConstructor gcon);

	public abstract boolean isDataTypeConstructor();

	public abstract String toString();
}
