package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * This primitive should act like the round function.
 * 
 
 */

public class PrimRound extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primRound";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primRound");
	double d = ((Double) v0).doubleValue();
	// NaN and the infinities have no integer value.
	if (Double.isNaN (d) || Double.isInfinite (d))
	    return Node.mkNodeError ("Error: PrimRound: argument is not a finite number");
	// Halves go to the even neighbour, as in Haskell: 2.5 gives 2 and 3.5 gives 4.
	return Node.mkNodeLit (new BigDecimal (d).setScale (0, RoundingMode.HALF_EVEN).toBigInteger());
    }
}
