package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueVector;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the size primitive.
 * It returns the number of elements of a vector.
 * 
 
 */

public class PrimSize extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primSize";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Node n0 = getVectorArg (g, stack, 0);
	Value v0 = n0.getValue();
	// Anything that is not a vector is handed back unchanged as the result node.
	if (! (v0 instanceof ValueVector))
	    return n0;
	int size = ((ValueVector) v0).getSize();
	return Node.mkNodeLit (BigInteger.valueOf (size));
    }
}
