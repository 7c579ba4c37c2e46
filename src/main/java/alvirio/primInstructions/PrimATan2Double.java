package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * This primitive should act like the atan2 function.
 * 
 
 */

public class PrimATan2Double extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primATan2Double";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	// The first argument is y and the second x, so (1.0, 0.0) gives pi/2.
	Object v0 = getArg (g, stack, 0);
	Object v1 = getArg (g, stack, 1);
	if (! (v0 instanceof Double && v1 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primATan2Double");
	double d = Math.atan2 (((Double) v0).doubleValue(), ((Double) v1).doubleValue());
	return Node.mkNodeLit (new Double (d));
    }
}
