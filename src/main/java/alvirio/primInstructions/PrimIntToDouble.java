/*
 * Converts one integer argument to a double literal, or returns an error node when the argument is
 * not a BigInteger.
 */
package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the intToDouble function.
 * 
 
 */

public class PrimIntToDouble extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primIntToDouble";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof BigInteger))
	    return Node.mkNodeError ("Type error in application of primIntToDouble");
	// BigInteger.doubleValue rounds to the nearest double. Integers beyond the double range become
	// positive or negative infinity rather than an error.
	double d = ((BigInteger) v0).doubleValue();
	return Node.mkNodeLit (new Double (d));
    }
}
