package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * 
 * This primitive should act like the sinDouble function.
 * 
 
 */

public class PrimSinDouble extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primSinDouble";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primSinDouble");
	double d = ((Double) v0).doubleValue();
	// The argument is in radians.
	d = Math.sin (d);
	return Node.mkNodeLit (new Double (d));
    }
}
