package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * 
 * This primitive should act like the acosDouble function.
 * 
 
 */

public class PrimACosDouble extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primACosDouble";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primACosDouble");
	double d = ((Double) v0).doubleValue();
	// An argument outside -1..1 gives NaN, not an error node.
	d = Math.acos (d);
	return Node.mkNodeLit (new Double (d));
    }
}
