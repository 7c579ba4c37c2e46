/*
 * Adds two stack arguments that must both be BigInteger values and returns the sum as an integer
 * literal. Anything else gives an error node.
 */
package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the + operator.
 * 
 
 */

public class PrimPlusInt extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primPlusInt";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	Object v1 = getArg (g, stack, 1);
	if (! (v0 instanceof BigInteger && v1 instanceof BigInteger))
	    return Node.mkNodeError ("Type error in application of primPlusInt");
	// The sum is exact at any size, so no overflow check is needed.
	BigInteger b = ((BigInteger) v0).add ((BigInteger) v1);
	return Node.mkNodeLit (b);
    }
}
