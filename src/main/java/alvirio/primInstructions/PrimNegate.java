/*
 * Negates one numeric stack argument, either an integer or a double, and returns it as a literal
 * of the same type.
 */
package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the negate function.
 * 
 
 */

public class PrimNegate extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primNegate";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	// There is no character case here, so negating a Character is a type error.
	if (! (v0 instanceof BigInteger) && ! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primNegate");
	// Make negation
	Object value = (v0 instanceof BigInteger ?
			((BigInteger) v0).negate() : 
			new Double (- ((Double) v0).doubleValue()));
	// Negating the double 0.0 gives -0.0. Negating an integer is exact for any size.
	return Node.mkNodeLit (value);
    }
}
