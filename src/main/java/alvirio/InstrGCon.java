/*
 * Produces the node that Node.mkNodeGConstructor builds for the stored GConstructor. It reads no
 * stack slot, so gatherFreeVars and mapVars have nothing to collect or remap.
 */
package alvirio;

import gui.ProgramGUI;

import java.util.SortedSet;

import syntax.GConstructor;

// An InstrGCon generates a node for its GConstructor.

public class InstrGCon extends Instr {
	private GConstructor gConstructor;

	public InstrGCon(GConstructor gConstructor) {
		this.gConstructor = gConstructor;
	}

    public Node execute(ProgramGUI programGUI, GMStack gmStack) {
        return Node.mkNodeGConstructor(gConstructor);
    }

    public void gatherFreeVars(int ground, int shift, SortedSet vars) {}
    public void mapVars(int[] map)                  {}

    public String toString() {
        return "(InstrGCons:, " + gConstructor +")";
    }

}
