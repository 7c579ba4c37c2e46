package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * 
 * This primitive should act like the atanDouble function.
 * 
 
 */

public class PrimATanDouble extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primATanDouble";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primATanDouble");
	double d = ((Double) v0).doubleValue();
	// The result lies between -pi/2 and pi/2.
	d = Math.atan (d);
	return Node.mkNodeLit (new Double (d));
    }
}
