package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

import javax.swing.ImageIcon;

import syntax.TupleConstructor;

/**
 * This primitive should act like the imageSize primitive.
 * It returns a tuple containing the width and height of an image.
 * 
 
 */

public class PrimImageSize extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primImageSize";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	// Anything that is not an ImageIcon is handed back unchanged as the result node.
	Object a = getImageIconArg (g, s, 0);
	if (a instanceof ImageIcon) {
	    ImageIcon ii = (ImageIcon) a;
	    int width = ii.getIconWidth();
	    int height = ii.getIconHeight();
	    BigInteger w = BigInteger.valueOf (width);
	    BigInteger h = BigInteger.valueOf (height);
	    Node nw = Node.mkNodeLit (w);
	    Node nh = Node.mkNodeLit (h);
	    Node[] ns = new Node [2];
	    ns [0] = nw;
	    ns [1] = nh;
	    // The pair holds width first, then height, so a 640 by 480 image gives (640, 480).
	    return Node.mkNodeData (new TupleConstructor (2), ns);
	} else {
	    return (Node) a;
	}
    }
}
