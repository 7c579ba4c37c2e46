/*
 * Builds an application node from two sub-instructions; an application binds no variables, so
 * free-variable gathering and variable mapping pass unchanged to both parts.
 */
package alvirio;

import gui.ProgramGUI;

import java.util.SortedSet;

public class InstrApp extends Instr {
	// Implement a sub-expression in an application.

	private Instr instr1, instr2;

	public InstrApp(Instr i1, Instr i2) {
		instr1 = i1;
		instr2 = i2;
	}

	public Node execute(ProgramGUI programGUI, GMStack gmStack) {
		// The function part runs before the argument part, on the same stack, and neither
		// resulting node is reduced here.
		Node node1 = instr1.execute(programGUI, gmStack);
		Node node2 = instr2.execute(programGUI, gmStack);

		// Create the application node:
		Node app = Node.mkNodeApp(node1, node2);
		return app;
	}

    public void gatherFreeVars(int ground, int shift, SortedSet vars) {
        instr1.gatherFreeVars(ground, shift, vars);
        instr2.gatherFreeVars(ground, shift, vars);
    }

    public void mapVars(int[] map) {
        instr1.mapVars(map);
        instr2.mapVars(map);
    }

	public String toString() {
		return "(InstrApp " + instr1 + "; " + instr2 + ")";
	}
}
