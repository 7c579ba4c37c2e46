package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Value;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 This primitive should act like the primOrd primitive. 
 The argument is evaluated.
 If the value is a character then it is converted to a numeric.
 If the value is numeric, then the ord is the value itself.
 */

public class PrimOrd extends InstrPrim {

    public PrimOrd () {
    }

    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primOrd";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	// Get the argument Node
	Node arg = s.getNode (0);
	// Reduce
	arg.reduce (g);
	// Evaluate, dispatching on the kind of value
	switch (arg.getValueKind()) {
	case Value.LIT:
	    Object o1 = arg.getLiteral();
	    // A Character becomes its char code as a BigInteger, so 'A' gives 65.
	    if (o1 instanceof Character) {
		BigInteger b = BigInteger.valueOf (((Character) o1).charValue());
		return Node.mkNodeLit (b);
	    } else if (o1 instanceof BigInteger) {
		// A BigInteger literal is already its own ord, so the reduced node is returned unchanged.
		return arg;
	    } else {
		return Node.mkNodeError ("Char value expected");
	    }
	case Value.DATA:      
	    Node.NodeData data = arg.evalNode (g);
	    BigInteger i = BigInteger.valueOf (data.constructorIndex);
	    return Node.mkNodeLit (i);
	case Value.ERROR:
	    return arg;
	default:
	    return Node.mkNodeError ("Type error");
	}
    }
}
