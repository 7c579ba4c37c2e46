package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 This primitive should act like the fromEnum function.
 The argument is evaluated: a character gives its char code, an integer
 itself, and a data value the index of its constructor within its type.
 */

public class PrimFromEnum extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primFromEnum";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	Node nF1 = s.getNode (0);
	nF1.reduce (g);
	switch (nF1.getValueKind()) {
	case 0:
	    Object o1 = nF1.getLiteral();
	    if (o1 instanceof Character) {
		BigInteger b = BigInteger.valueOf (((Character) o1).charValue());
		return Node.mkNodeLit (b);
	    } else if (o1 instanceof BigInteger) {
		return nF1;
	    } else {
		return Node.mkNodeError ("Type error in application of primFromEnum");
	    }
	case 1:
	    // For data Colour = Red | Green | Blue, Green gives 1.
	    Node.NodeData cand = nF1.evalNode (g);
	    BigInteger i = BigInteger.valueOf (cand.constructorIndex);
	    return Node.mkNodeLit (i);
	case 10:
	    return nF1;
	default:
	    return Node.mkNodeError ("Type error in application of primFromEnum");
	}
    }
}
