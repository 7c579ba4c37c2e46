/*
 * Multiplies two stack arguments. Both must be integers or both doubles, and the product is a
 * literal of the same type. Mixed or other types give an error node.
 */
package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the * operator.
 * 
 
 */

public class PrimMul extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primMul";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	Object v1 = getArg (g, stack, 1);
	if (! (v0 instanceof BigInteger && v1 instanceof BigInteger) &&
	    ! (v0 instanceof Double && v1 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primMul");
	// The BigInteger product is exact, so 2^40 * 2^40 stays 2^80 with no overflow. A double
	// product can overflow to infinity.
	Object value = (v0 instanceof BigInteger ? 
			((BigInteger) v0).multiply ((BigInteger) v1) :
			new Double (((Double) v0).doubleValue() * 
				    ((Double) v1).doubleValue()));
	return Node.mkNodeLit (value);
    }
}
