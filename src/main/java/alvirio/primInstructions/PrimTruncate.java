package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * This primitive should act like the truncate function.
 * 
 
 */

public class PrimTruncate extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primTruncate";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primTruncate");
	double d = ((Double) v0).doubleValue();
	// NaN and the infinities have no integer value.
	if (Double.isNaN (d) || Double.isInfinite (d))
	    return Node.mkNodeError ("Error: PrimTruncate: argument is not a finite number");
	// Rounds toward zero, so -2.7 gives -2.
	return Node.mkNodeLit (new BigDecimal (d).setScale (0, RoundingMode.DOWN).toBigInteger());
    }
}
