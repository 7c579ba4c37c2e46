package alvirio;

import gui.ProgramGUI;

import java.util.SortedSet;

// An instruction of the graph machine.

public abstract class Instr {
	// Interface:

	public abstract Node execute(ProgramGUI programGUI, GMStack gmStack);
    public abstract void gatherFreeVars(int ground, int shift, SortedSet vars);	// Adds the free variables at or above the ground, shifted down by shift.
    /**
     * Renumbers stack indices in place: index i becomes map[i].
     */
    public abstract void mapVars(int[] map);
}
