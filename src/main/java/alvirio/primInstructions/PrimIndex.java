package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueVector;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the index primitive.
 * 
 
 */

public class PrimIndex extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primIndex";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	// The vector is the first argument and the index the second.
	Node n0 = getVectorArg (g, stack, 0);
	Object v1 = getBigIntegerArg (g, stack, 1);
	Value v0 = n0.getValue();
	// The helper results are checked again here, and a wrong kind of either one gives an error
	// node.
	if (! (v0 instanceof ValueVector && 
	       v1 instanceof BigInteger))
	    return Node.mkNodeError ("Type error in application of primIndex");
	// Compute index
	Node[] vector = ((ValueVector) v0).getElements();
	int index = ((BigInteger) v1).intValue();
	int vSize = vector.length;
	// Valid indexes run from 0 to size minus 1, so index 3 into a three-element vector is an
	// error, and so is an index beyond an int.
	if (index < 0 || index >= vSize || ((BigInteger) v1).bitLength() > 31)
	    return Node.mkNodeError ("Out of bounds indexing error");
	// The element node is returned directly, not wrapped.
	return vector [index];	
    }
}
