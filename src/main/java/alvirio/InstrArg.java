package alvirio;

import gui.ProgramGUI;

import java.util.SortedSet;

public class InstrArg extends Instr {
	// Address an argument on the stack.

	private int index_id; // Index from the top of the stack.

    // index itself may be mapped:

    public InstrArg(int index) {
	index_id = index;
    }

    public Node execute(ProgramGUI programGUI, GMStack gmStack) {
        return gmStack.getNode(index_id);
    }

    public void gatherFreeVars(int ground, int shift, SortedSet vars) {
        // Indices below ground are bound by an enclosing let or case and are not free.
        if (index_id >= ground) {
            vars.add(new Integer(index_id - shift));
        }
    }

    public void mapVars(int[] map) {
        // This rewrites the index in place, so a tree must be mapped only once.
        index_id = map[index_id];
    }

    public String toString() {
        return "(InstrArg: index = " + Integer.toString(index_id) + ")";
    }
}
