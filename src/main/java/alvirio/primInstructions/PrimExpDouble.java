package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * 
 * This primitive should act like the expDouble function.
 * 
 
 */

public class PrimExpDouble extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primExpDouble";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primExpDouble");
	double d = ((Double) v0).doubleValue();
	// A large argument gives Infinity, not an error node.
	d = Math.exp (d);
	return Node.mkNodeLit (new Double (d));
    }
}
