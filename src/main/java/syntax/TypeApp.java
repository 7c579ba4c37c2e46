/*
 * A type application stored as a list of types, with the head type first.
 */
package syntax;

import alvirio.TypeTester;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TypeApp extends Type {
	private List tys = new ArrayList();

	public TypeApp() {
		super();
	}

	public TypeApp(Type ty1, Type ty2) {
		this();
		tys.add(ty1);
		tys.add(ty2);
	}

	public void add(Type ty) {
		tys.add(ty);
	}

	/**
	 * Only the head type is turned into a tester and the rest are ignored; an empty list throws
	 * IndexOutOfBoundsException.
	 */
	public TypeTester make(ModuleGUI moduleGUI) {
		return ((Type) tys.get(0)).make(moduleGUI);
	}


	/**
	 * Each type is preceded by a space, so types printing as a and b give "(TYAPP  a b)", with two
	 * spaces after TYAPP.
	 */
	public String toString() {
		String ret = "(TYAPP ";
		Iterator it = tys.iterator();
		while (it.hasNext()) {
			ret += " " + it.next().toString();
		}
		ret += ")";
		return ret;
	}
}
