/*
 * Returns one stored node every time it runs, so all executions yield the same node, and it reads
 * no stack slot.
 */
package alvirio;

import gui.ProgramGUI;

import java.util.SortedSet;

/**
 * Implement a plain Node.
 */

public class InstrNode extends Instr {
	private Node node;

	public InstrNode(Node n) {
		node = n;
	}

    public Node execute(ProgramGUI programGUI, GMStack gmStack) {
        return node;
    }

    public void gatherFreeVars(int ground, int shift, SortedSet vars) {}
    public void mapVars(int[] map)                  {}

    public String toString() {
        return "(InstrNode:, "+ node +")";
    }
}
