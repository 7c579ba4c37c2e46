/*
 * Records a type class declared in a module: the module it belongs to, its index, its name and its
 * method names as Strings.
 */
package syntax;

import gui.ModuleGUI;

import java.util.Iterator;
import java.util.List;

public class TypeClassInfo {
	ModuleGUI moduleGUI;
	int index;
	String name;
	List methodNames; // List<String>

	public TypeClassInfo(ModuleGUI moduleGUI, int index, String name, List methodNames) {
		this.moduleGUI = moduleGUI;
		this.index = index;
		this.name = name;
		this.methodNames = methodNames;
	}

	public ModuleGUI getModuleGUI() {
		return moduleGUI;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public List getMethodNames() {
		return methodNames;
	}

	/**
	 * Each method name is printed followed by a space, so methods eq and ne give "methods = (eq ne
	 * )", and an empty list gives "methods = ()".
	 */
	public String toString() {
		String ret = "Typeclass in " + moduleGUI.getName() + ", index = " + index + ", name = " + name + ", methods = (";
		Iterator it = methodNames.iterator();
		while (it.hasNext()) {
			ret += it.next() + " ";
		}
		ret += ")";
		return ret;
	}
}
