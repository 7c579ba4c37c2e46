package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the signum function.
 * 
 
 */

public class PrimSignum extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primSignum";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof BigInteger) && ! (v0 instanceof Double))
	    return Node.mkNodeError ("Type error in application of primSignum");
	// The result keeps the argument's type: -7 gives -1 and 2.5 gives 1.0.
	Object value = (v0 instanceof BigInteger ?
			BigInteger.valueOf (((BigInteger) v0).signum()) : 
			new Double (Math.signum (((Double) v0).doubleValue())));
	return Node.mkNodeLit (value);
    }
}
