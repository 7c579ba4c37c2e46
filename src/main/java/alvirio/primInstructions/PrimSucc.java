package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

import syntax.Constructor;
import syntax.GConstructor;

/**
 This primitive should act like the succ function.
 The argument is evaluated: 'a' gives 'b', 7 gives 8, and a constructor gives the next one of its type.
 */

public class PrimSucc extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primSucc";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	Node nF1 = s.getNode (0);
	nF1.reduce (g);
	switch (nF1.getValueKind()) {
	case 0:
	    Object o1 = nF1.getLiteral();
	    if (o1 instanceof BigInteger) {
		return Node.mkNodeLit (((BigInteger) o1).add (BigInteger.ONE));
	    } else if (o1 instanceof Character) {
		char c = ((Character) o1).charValue();
		if (c == Character.MAX_VALUE)
		    return Node.mkNodeError ("Error: PrimSucc: no successor");
		return Node.mkNodeLit (new Character ((char) (c + 1)));
	    } else {
		return Node.mkNodeError ("Type error in application of primSucc");
	    }
	case 1:
	    // Only constructors without fields step, within their own data type.
	    GConstructor gc = nF1.getGConstructor();
	    if (! (gc instanceof Constructor) || gc.getArity() != 0)
		return Node.mkNodeError ("Type error in application of primSucc");
	    Constructor con = (Constructor) gc;
	    Constructor cand = con.getModuleGUI().getConstructorMap().retrieve
		(con.getIndex(), con.getConstructorIndex() + 1);
	    if (cand == null || cand.getArity() != 0)
		return Node.mkNodeError ("Error: PrimSucc: no successor");
	    return Node.mkNodeData (cand, new Node [0]);
	case 10:
	    return nF1;
	default:
	    return Node.mkNodeError ("Type error in application of primSucc");
	}
    }
}
