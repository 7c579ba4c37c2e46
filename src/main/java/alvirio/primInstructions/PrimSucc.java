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
	return step (g, s.getNode (0), 1, "PrimSucc", "no successor");
    }

    /**
     Steps the argument by delta (PrimPred steps by -1): an integer or a character by delta, a
     constructor without fields to the one delta places on in its own data type.
     */
    static Node step (ProgramGUI g, Node nF1, int delta, String name, String none) {
	nF1.reduce (g);
	switch (nF1.getValueKind()) {
	case 0:
	    Object o1 = nF1.getLiteral();
	    if (o1 instanceof BigInteger) {
		return Node.mkNodeLit (((BigInteger) o1).add (BigInteger.valueOf (delta)));
	    } else if (o1 instanceof Character) {
		int c = ((Character) o1).charValue() + delta;
		if (c < Character.MIN_VALUE || c > Character.MAX_VALUE)
		    return Node.mkNodeError ("Error: " + name + ": " + none);
		return Node.mkNodeLit (new Character ((char) c));
	    }
	    break;
	case 1:
	    GConstructor gc = nF1.getGConstructor();
	    if (! (gc instanceof Constructor) || gc.getArity() != 0)
		break;
	    Constructor con = (Constructor) gc;
	    int index = con.getConstructorIndex() + delta;
	    // retrieve would throw on -1
	    Constructor cand = index < 0 ? null :
		con.getModuleGUI().getConstructorMap().retrieve (con.getIndex(), index);
	    if (cand == null || cand.getArity() != 0)
		return Node.mkNodeError ("Error: " + name + ": " + none);
	    return Node.mkNodeData (cand, new Node [0]);
	case 10:
	    return nF1;
	}
	return Node.mkNodeError ("Type error in application of prim" + name.substring (4));
    }
}
