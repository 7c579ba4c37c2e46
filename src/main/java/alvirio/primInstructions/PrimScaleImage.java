package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.awt.Image;
import java.math.BigInteger;

import javax.swing.ImageIcon;

/**
 * This primitive should act like the scaleImage primitive.
 * It returns a copy of an image scaled to a given width and height.
 * 
 */

public class PrimScaleImage extends InstrPrim {
    /**
     * The arguments are the width, the height and the image.
     */
    public final int getArity() {
	return 3;
    }

    public final String getName() {
	return "primScaleImage";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	Object v0 = getBigIntegerArg (g, s, 0);
	Object v1 = getBigIntegerArg (g, s, 1);
	Object v2 = getImageIconArg (g, s, 2);
	if (! (v0 instanceof BigInteger && v1 instanceof BigInteger && v2 instanceof ImageIcon))
	    return Node.mkNodeError ("Type error in application of primScaleImage");
	int width = ((BigInteger) v0).intValue();
	int height = ((BigInteger) v1).intValue();
	// getScaledInstance cannot make an image without pixels.
	if (width <= 0 || height <= 0)
	    return Node.mkNodeError ("Error: PrimScaleImage: width and height must be positive");
	ImageIcon ii = (ImageIcon) v2;
	Image image = ii.getImage().getScaledInstance (width, height, Image.SCALE_SMOOTH);
	// The copy keeps the description (the file name), which is how an image is shown as text.
	return Node.mkNodeLit (new ImageIcon (image, ii.getDescription()));
    }
}
