package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * This primitive should act like the ceiling function.
 * 
 
 */

public class PrimCeiling extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primCeiling";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primCeiling");
	double d = ((Double) v0).doubleValue();
	// NaN and the infinities have no integer value.
	if (Double.isNaN (d) || Double.isInfinite (d))
	    return Node.mkNodeError ("Error: PrimCeiling: argument is not a finite number");
	// Rounds up, so -2.7 gives -2.
	return Node.mkNodeLit (new BigDecimal (d).setScale (0, RoundingMode.CEILING).toBigInteger());
    }
}
