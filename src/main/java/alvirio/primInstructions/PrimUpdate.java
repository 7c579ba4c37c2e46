package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueVector;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the update primitive.
 * It gives a new vector with one element replaced.
 * 
 
 */

public class PrimUpdate extends InstrPrim {
    public final int getArity() {
	return 3;
    }

    public final String getName() {
	return "primUpdate";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	// The vector is the first argument, the index the second and the new element the third.
	Node n0 = getVectorArg (g, stack, 0);
	Object v1 = getBigIntegerArg (g, stack, 1);
	Node n2 = stack.getNode (2);
	Value v0 = n0.getValue();
	if (! (v0 instanceof ValueVector && 
	       v1 instanceof BigInteger))
	    return Node.mkNodeError ("Type error in application of primUpdate");
	Node[] vector = ((ValueVector) v0).getElements();
	int index = ((BigInteger) v1).intValue();
	// Valid indexes run from 0 to size minus 1, as for primIndex.
	if (index < 0 || index >= vector.length || ((BigInteger) v1).bitLength() > 31)
	    return Node.mkNodeError ("Out of bounds indexing error");
	// Vectors are values, so the array is copied and the argument vector stays as it was. The
	// new element is stored unevaluated.
	Node[] nodes = vector.clone();
	nodes [index] = n2;
	return Node.mkNodeVector (nodes);
    }
}
