package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * This primitive should act like the error function.
 * Its value is an error value whose message is the argument.
 * 
 
 */

public class PrimError extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primError";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	String msg = s.getNode (0).getString (g);
	return Node.mkNodeError (msg);
    }
}
