package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the chr function.
 * 
 
 */

public class PrimChr extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primChr";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object v0 = getArg (g, stack, 0);
	if (! (v0 instanceof BigInteger))
	    return Node.mkNodeError ("Type error in application of primChr");
	return chr ((BigInteger) v0, "Error: PrimChr: argument out of range");
    }

    /**
     The character of code b, or an error node with the message when b is out of range: char
     codes run from 0 to 0xFFFF, so 65 gives 'A' and 65536 is an error. PrimToEnum and PrimSucc
     use it too.
     */
    static Node chr (BigInteger b, String message) {
	if (b.signum() < 0 || b.compareTo (BigInteger.valueOf (Character.MAX_VALUE)) > 0)
	    return Node.mkNodeError (message);
	return Node.mkNodeLit (new Character ((char) b.intValue()));
    }
}
