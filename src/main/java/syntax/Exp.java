/*
 * Base of all expression nodes. The environment-taking generateCode yields an error instruction
 * unless a subclass overrides it. The no-environment form compiles in an empty environment and
 * wraps the result in an arity-0 supercombinator node.
 */
package syntax;

import alvirio.Instr;
import alvirio.InstrError;
import alvirio.Node;

import gui.ModuleGUI;

import vital.VitalException;

public abstract class Exp
{
	public Instr generateCode(ModuleGUI gui, NameEnv nameEnv)
	throws VitalException
	{
		return new InstrError("This kind of Exp not yet implemented");
	}
	
	public Node generateCode(ModuleGUI gui) throws VitalException {
		return Node.mkNodeSComb(generateCode(gui, NameEnv.mkNameEnv()), 0);
	}
	
	// ----------------------------------------------

	public abstract String toString();
}
