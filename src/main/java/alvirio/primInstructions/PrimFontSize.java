package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.math.BigInteger;

import style.Translator;

import syntax.TupleConstructor;

/**
 * This primitive should act like the fontSize primitive.
 * It returns the width and height that a string takes when drawn in a Format.
 * 
 */

public class PrimFontSize extends InstrPrim {
    /**
     * The first argument is the Format and the second the string.
     */
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primFontSize";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	Font font = Translator.translateFormat (s.getNode (0), g).getFont();
	// NoFormat has no font to measure with.
	if (font == null) {
	    String msg = "Error: PrimFontSize: no font in the Format";
	    g.postError (msg);
	    return Node.mkNodeError (msg);
	}
	String str = s.getNode (1).getString (g);
	// The Graphics of the last paint measures as the display does; before the first paint an
	// off-screen one stands in.
	Graphics graphics = g.getGraphics();
	if (graphics == null)
	    graphics = new BufferedImage (1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();
	FontMetrics fm = graphics.getFontMetrics (font);
	Node[] ns = new Node [2];
	ns [0] = Node.mkNodeLit (BigInteger.valueOf (fm.stringWidth (str)));
	ns [1] = Node.mkNodeLit (BigInteger.valueOf (fm.getHeight()));
	// The pair holds width first, then height, as primImageSize does.
	return Node.mkNodeData (new TupleConstructor (2), ns);
    }
}
