package syntax;

import alvirio.Instr;

import gui.ModuleGUI;

import vital.VitalException;

/**
 * Right-hand side of an equation. generateCode compiles it in the argument environment env.
 */
public abstract class Rhs {
	public Rhs() {
		super();
	}

	public abstract Instr generateCode(ModuleGUI guiMaker, NameEnv env) throws VitalException;

	public abstract String toString();
}
