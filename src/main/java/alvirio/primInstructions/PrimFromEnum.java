package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 This primitive should act like the fromEnum function, which is what primOrd computes:
 a character gives its char code, an integer itself, and a data value the index of its
 constructor within its type.
 */

public class PrimFromEnum extends InstrPrim {
    private static final PrimOrd ORD = new PrimOrd ();

    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primFromEnum";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	return ORD.execute (g, s);
    }
}
