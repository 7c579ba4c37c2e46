package alvirio.primInstructions;

import alvirio.Action;
import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * This primitive should act like the displayString primitive.
 * It is an Action that shows a string in the status bar.
 * 
 */

public class PrimDisplayString extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primDisplayString";
    }

    /**
     * programGUI is final so that the anonymous Action below can use it.
     */
    public final Node execute (final ProgramGUI programGUI, GMStack s) {
	// The string is read now, so running the Action evaluates nothing.
	final String str = s.getNode (0).getString (programGUI);
	return Node.mkNodeLit (new Action() {
	    public void act() {
		programGUI.getVital().announce (str);
	    }
	    public String toString() {
		return "Display \"" + str + "\"";
	    }
	});
    }
}
