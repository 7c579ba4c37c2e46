package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * This primitive should act like the floor function.
 * 
 
 */

public class PrimFloor extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primFloor";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primFloor");
	double d = ((Double) v0).doubleValue();
	// NaN and the infinities have no integer value.
	if (Double.isNaN (d) || Double.isInfinite (d))
	    return Node.mkNodeError ("Error: PrimFloor: argument is not a finite number");
	// Rounds down, so -2.7 gives -3.
	return Node.mkNodeLit (new BigDecimal (d).setScale (0, RoundingMode.FLOOR).toBigInteger());
    }
}
