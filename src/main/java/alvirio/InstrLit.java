/*
 * Turns a source Literal into a literal node. The value is taken from the Literal once, when the
 * instruction is built.
 */
package alvirio;

import gui.ProgramGUI;

import java.util.SortedSet;

import syntax.Literal;

// Implement a plain Literal.

public class InstrLit extends Instr {
	private Object object;

	public InstrLit(Literal literal) {
		object = literal.valueOf();
	}

    public Node execute(ProgramGUI programGUI, GMStack gmStack) {
        // Each execution passes that same stored object to Node.mkNodeLit.
        return Node.mkNodeLit(object);
    }

    public void gatherFreeVars(int ground, int shift, SortedSet vars) {}
    public void mapVars(int[] map)                  {}

    public String toString() {
        return "(InstrLit " + object + ")";
    }
}
