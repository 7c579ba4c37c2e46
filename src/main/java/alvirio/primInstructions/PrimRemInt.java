package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the rem function.
 * 
 
 */

public class PrimRemInt extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primRemInt";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	Object v1 = getArg (g, stack, 1);
	// Only BigIntegers are accepted, and Doubles give an error node.
	if (! (v0 instanceof BigInteger && v1 instanceof BigInteger))
	    return Node.mkNodeError ("Type error in application of primRemInt");
	if (((BigInteger) v1).signum() == 0)
	    return Node.mkNodeError ("Error: PrimRemInt: division by zero");
	// The remainder takes the sign of the first argument, so (-7, 2) gives -1.
	BigInteger b = ((BigInteger) v0).remainder ((BigInteger) v1);
	return Node.mkNodeLit (b);
    }
}
