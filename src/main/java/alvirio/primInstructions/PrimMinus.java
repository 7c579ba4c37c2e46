/*
 * Subtracts the second stack argument from the first. Both must be integers or both doubles, and
 * the result is a literal of the same type. Mixed or other types give an error node.
 */
package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the - operator.
 * 
 
 */

public class PrimMinus extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primMinus";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	Object v1 = getArg (g, stack, 1);
	if (! (v0 instanceof BigInteger && v1 instanceof BigInteger) &&
	    ! (v0 instanceof Double && v1 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primMinus");
	// Compute subtraction
	Object value = (v0 instanceof BigInteger ? 
			((BigInteger) v0).subtract ((BigInteger) v1) :
			new Double (((Double) v0).doubleValue() - 
				    ((Double) v1).doubleValue()));
	// Integer subtraction is exact at any size, so there is no wraparound. Double subtraction
	// follows IEEE rounding.
	return Node.mkNodeLit (value);
    }
}
