/*
 * Adds two stack arguments that must both be doubles and returns the sum as a double literal.
 * Anything else gives an error node.
 */
package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * This primitive should act like the +. operator.
 * 
 
 */

public class PrimPlusDouble extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primPlusDouble";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	Object v1 = getArg (g, stack, 1);
	// Integers are refused rather than widened, so 1 plus 2.0 is a type error here.
	if (! (v0 instanceof Double && v1 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primPlusDouble");
	Object value = new Double (((Double) v0).doubleValue() + 
				   ((Double) v1).doubleValue());
	return Node.mkNodeLit (value);
    }
}
