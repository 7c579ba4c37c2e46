/*
 * Yields an error node carrying a fixed message each time it runs; it reads no stack slot, so
 * free-variable gathering and variable mapping do nothing.
 */
package alvirio;

import gui.ProgramGUI;

import java.util.SortedSet;

// An InstrError generates an error node with its message.

public class InstrError extends Instr {
	private String errorMessage;

	public InstrError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

    public Node execute(ProgramGUI programGUI, GMStack gmStack) {
        return Node.mkNodeError(errorMessage);
    }

    public void gatherFreeVars(int ground, int shift, SortedSet vars) {}
    public void mapVars(int[] map)                  {}

    public String toString() {
        return "(InstrError: " + errorMessage +")";
    }

}
