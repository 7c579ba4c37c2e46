/*
 * Primitive abs of one argument: it accepts a BigInteger or a Double and returns a literal of the
 * same type, or an error node for any other type.
 */
package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the abs function.
 * 
 
 */

public class PrimAbs extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primAbs";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof BigInteger) && ! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primAbs");
	// BigInteger has no fixed width, so its abs cannot overflow and -7 gives 7; a Double NaN stays
	// NaN.
	Object value = (v0 instanceof BigInteger ?
			((BigInteger) v0).abs() : 
			new Double (Math.abs (((Double) v0).doubleValue())));
	return Node.mkNodeLit (value);
    }
}
