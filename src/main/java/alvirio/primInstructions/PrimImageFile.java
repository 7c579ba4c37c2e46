package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.ListValueIterator;
import alvirio.Node;

import gui.ProgramGUI;

/**
 * This primitive should act like the imageFile primitive.
 * It dynamically reads and constructs an image.
 * 
 */

public class PrimImageFile extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primImageFile";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	Node n = s.getNode (0);
	// The argument is walked as a list of characters to build the file name.
	ListValueIterator it = new ListValueIterator (n, g);
	String name = it.getString();
	// Loading the image by that name is left to the Vital object held by g.
	return Node.mkNodeLit (g.getVital().getImageIcon (name));
    }
}
