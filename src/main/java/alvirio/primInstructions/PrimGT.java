/*
 * Tests whether the first of two evaluated arguments is greater than the second and returns the
 * shared boolean node for the answer. Integers, doubles and characters are accepted when both
 * arguments are of the same kind.
 */
package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the > operator.
 * 
 
 */

public class PrimGT extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primGT";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	Object v1 = getArg (g, stack, 1);
	// Mixed kinds such as (3, 2.0) give a type error node; for doubles, a NaN operand makes the
	// result False.
	if (! (v0 instanceof BigInteger && v1 instanceof BigInteger) &&
	    ! (v0 instanceof Double && v1 instanceof Double) &&
	    ! (v0 instanceof Character && v1 instanceof Character))
	    return Node.mkNodeError ("Type error in application of primGT");
	// Compute comparison
	boolean b = 
	    (v0 instanceof BigInteger ? 
	     ((BigInteger) v0).compareTo ((BigInteger) v1) > 0 :
	     v0 instanceof Double ?
	     ((Double) v0).doubleValue() > ((Double) v1).doubleValue() :
	     ((Character) v0).compareTo ((Character) v1) > 0);
	return g.getNodeBool (b);
    }
}
