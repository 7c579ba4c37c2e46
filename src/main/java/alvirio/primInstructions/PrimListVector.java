package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.ListValueIterator;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the vector primitive.
 * It converts a list to a vector.
 * 
 
 */

public class PrimListVector extends InstrPrim {
    public static final int MAX_SIZE = 1000;
    /**
     * The first argument is the vector size and the second is the list.
     */
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primListVector";
    }

    /**
     * One shared error node fills every slot for which the list had no element.
     */
    private static final Node UNDEFINED_ELEMENT =
	Node.mkNodeError ("PrimListVector: undefined element");

    public final Node execute (ProgramGUI g, GMStack s) {
	Object v0 = getBigIntegerArg (g, s, 0);
	Node n1   = s.getNode (1);
	// A non-integer size is passed back as the node from getBigIntegerArg.
	if (! (v0 instanceof BigInteger))
	    return (Node) v0;
	// Translate to Java
	int size = ((BigInteger) v0).intValue();
	// Negative sizes, and sizes above MAX_SIZE or beyond an int, are refused before any array is
	// allocated.
	if (((BigInteger) v0).signum() < 0)
	    return Node.mkNodeError ("Error: negative size for a vector");
	if (size > MAX_SIZE || ((BigInteger) v0).bitLength() > 31)
	    return Node.mkNodeError ("Error: list is too long for a vector");
	Node[] nodes = new Node [size];
	ListValueIterator it = new ListValueIterator (n1, g);
	// Only size elements are taken, and later list elements are ignored. Size 3 with the list [a]
	// gives [a, error, error].
	for (int i = 0; i < size; i++) {
	    nodes [i] = (it.hasNext() ? it.next() : UNDEFINED_ELEMENT);
	}
	// Make the vector
	return Node.mkNodeVector (nodes);
    }
}
