package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 This primitive should act like the pred function.
 The argument is evaluated: 'b' gives 'a', 7 gives 6, and a constructor gives the previous one of its type.
 */

public class PrimPred extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primPred";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	return PrimSucc.step (g, s.getNode (0), -1, getName(), "Error: PrimPred: no predecessor");
    }
}
