package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Value;

import gui.ProgramGUI;

import java.math.BigInteger;

import syntax.Constructor;
import syntax.GConstructor;
import syntax.StandardConstructors;

/**
 This primitive should act like the toEnum function, answering a Maybe.
 The type of the result cannot be known at run time, so the first argument
 is a sample value of that type and the second the Int to convert:
 ('a', 66) gives Just 'B', (0, 5) gives Just 5, and (Red, 2) gives Just the constructor of
 index 2 in the type of Red. An index past either end of the type gives Nothing, so that the
 Prelude's from and fromThen end at the last constructor.
 */

public class PrimToEnum extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primToEnum";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	Node sample = s.getNode (0);
	sample.reduce (g);
	Object v1 = getBigIntegerArg (g, s, 1);
	if (! (v1 instanceof BigInteger))
	    return Node.mkNodeError ("Type error in application of primToEnum");
	BigInteger b = (BigInteger) v1;
	Node r;
	switch (sample.getValueKind()) {
	case Value.LIT:
	    Object o1 = sample.getLiteral();
	    if (o1 instanceof BigInteger) {
		r = Node.mkNodeLit (b);
	    } else if (o1 instanceof Character) {
		r = PrimChr.chr (b, "out of range");
	    } else {
		return Node.mkNodeError ("Type error in application of primToEnum");
	    }
	    break;
	case Value.DATA:
	    GConstructor gc = sample.getGConstructor();
	    if (! (gc instanceof Constructor))
		return Node.mkNodeError ("Type error in application of primToEnum");
	    r = constructor ((Constructor) gc, b, "out of range");
	    break;
	case Value.ERROR:
	    return sample;
	default:
	    return Node.mkNodeError ("Type error in application of primToEnum");
	}
	StandardConstructors scs = g.getStandardConstructors();
	// an out of range error from chr or constructor: no value of that index
	if (r.getValueKind() == Value.ERROR)
	    return Node.mkNodeData (scs.getNothing(), new Node [0]);
	return Node.mkNodeData (scs.getJust(), new Node [] {r});
    }

    /**
     The constructor of index b in the data type of con, or an error node with the message when
     there is none or it has fields: only constructors without fields can be made from an index.
     PrimSucc uses it too.
     */
    static Node constructor (Constructor con, BigInteger b, String message) {
	// retrieve throws on a negative index
	Constructor cand = (b.signum() < 0 || b.bitLength() > 31 ? null :
			    con.getModuleGUI().getConstructorMap().retrieve (con.getIndex(), b.intValue()));
	if (cand == null || cand.getArity() != 0)
	    return Node.mkNodeError (message);
	return Node.mkNodeData (cand, new Node [0]);
    }
}
