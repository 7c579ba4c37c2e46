/*
 * Primitive with no arguments that returns Math.PI as a double literal.
 */
package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * This primitive should act like the piDouble function.
 * 
 
 */

public class PrimPiDouble extends InstrPrim {
    /**
     * Arity 0, so execute reads nothing from the stack it is given.
     */
    public final int getArity() {
	return 0;
    }

    public final String getName() {
	return "primPiDouble";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	return Node.mkNodeLit (new Double (Math.PI));
    }
}
