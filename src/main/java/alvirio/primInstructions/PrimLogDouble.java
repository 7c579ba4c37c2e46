/*
 * Takes the natural logarithm of one double argument and returns it as a double literal, or an
 * error node when the argument is not a Double.
 */
package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * 
 * This primitive should act like the logDouble function.
 * 
 
 */

public class PrimLogDouble extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primLogDouble";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primLogDouble");
	double d = ((Double) v0).doubleValue();
	// Math.log gives NaN for negative input and negative infinity for zero. These come back as
	// ordinary literals, not error nodes.
	d = Math.log (d);
	return Node.mkNodeLit (new Double (d));
    }
}
