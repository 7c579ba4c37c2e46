package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueVector;

import gui.ProgramGUI;

import java.util.Arrays;

/**
 * This primitive should act like the elems primitive.
 * It converts a vector to a list.
 * 
 
 */

public class PrimElems extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primElems";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Node n0 = getVectorArg (g, stack, 0);
	Value v0 = n0.getValue();
	// Anything that is not a vector is handed back unchanged as the result node.
	if (! (v0 instanceof ValueVector))
	    return n0;
	// The list holds the element nodes themselves, unevaluated, in index order.
	Node[] vector = ((ValueVector) v0).getElements();
	return Node.mkNodeList (g, Arrays.asList (vector));
    }
}
