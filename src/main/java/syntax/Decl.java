/*
 * Base of declarations: each registers itself in the module's tables through buildTables, and code
 * generation yields null unless a subclass overrides it.
 */
package syntax;

import alvirio.Node;

import gui.ModuleGUI;

import vital.VitalException;

/* Superclass of declarations */

public abstract class Decl
{
	public abstract void buildTables(ModuleGUI mi) throws VitalException;

	public Node generateCode(ModuleGUI mi) throws VitalException
	{
		return null;
	}

	abstract public String toString();
}
