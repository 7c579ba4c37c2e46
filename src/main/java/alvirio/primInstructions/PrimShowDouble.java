package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * This primitive should act like the show function on Doubles.
 * 
 
 */

public class PrimShowDouble extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primShowDouble";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primShowDouble");
	// Java's notation: 2.5 gives "2.5", 1.0E10 gives "1.0E10".
	String str = ((Double) v0).toString();
	return Node.mkNodeString (g, str);
    }
}
