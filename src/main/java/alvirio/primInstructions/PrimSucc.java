package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Value;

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
	return step (g, s.getNode (0), 1, getName(), "Error: PrimSucc: no successor");
    }

    /**
     Steps the argument by delta (PrimPred steps by -1): an integer or a character by delta, a
     constructor without fields to the one delta places on in its own data type. message is the
     error when there is no such character or constructor.
     */
    static Node step (ProgramGUI g, Node arg, int delta, String primName, String message) {
	arg.reduce (g);
	BigInteger d = BigInteger.valueOf (delta);
	switch (arg.getValueKind()) {
	case Value.LIT:
	    Object o1 = arg.getLiteral();
	    if (o1 instanceof BigInteger)
		return Node.mkNodeLit (((BigInteger) o1).add (d));
	    if (o1 instanceof Character)
		return PrimChr.chr (BigInteger.valueOf (((Character) o1).charValue()).add (d), message);
	    break;
	case Value.DATA:
	    GConstructor gc = arg.getGConstructor();
	    if (gc instanceof Constructor && gc.getArity() == 0)
		return PrimToEnum.constructor ((Constructor) gc,
					       BigInteger.valueOf (gc.getConstructorIndex()).add (d), message);
	    break;
	case Value.ERROR:
	    return arg;
	}
	return Node.mkNodeError ("Type error in application of " + primName);
    }
}
