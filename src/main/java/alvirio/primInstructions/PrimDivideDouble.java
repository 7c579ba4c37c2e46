package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * This primitive should act like the / operator on Doubles.
 * 
 
 */

public class PrimDivideDouble extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primDivideDouble";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	// The result is the first argument divided by the second.
	Object v0 = getArg (g, stack, 0);
	Object v1 = getArg (g, stack, 1);
	// Only Doubles are accepted, and BigInteger arguments give an error node.
	if (! (v0 instanceof Double && v1 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primDivideDouble");
	// Division by zero gives Infinity or NaN, not an error node.
	Object value = new Double (((Double) v0).doubleValue() / 
				   ((Double) v1).doubleValue());
	return Node.mkNodeLit (value);
    }
}
