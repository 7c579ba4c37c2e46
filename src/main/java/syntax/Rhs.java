/*
 * Abstract base for the right-hand sides of bindings, each compiling to one Instr in a given name
 * environment.
 */
package syntax;

import alvirio.Instr;

import gui.ModuleGUI;

import vital.VitalException;

public abstract class Rhs {
	public Rhs() {
		super();
	}

	public abstract Instr generateCode(ModuleGUI moduleGUI, NameEnv env) throws VitalException;

	public abstract String toString();
}
