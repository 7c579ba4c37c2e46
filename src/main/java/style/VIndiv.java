/*
 * Draws a node value with each part at a fixed offset from p: first the box, then the decoration
 * node, then the constructor name at cOffset, then each field at its own offset. Field styles and
 * offsets are picked by field index, and the last entry of each array is reused for any field past
 * its end. Both arrays must therefore be non-empty whenever the node has fields.
 */
package style;

import alvirio.Locator;
import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

public final class VIndiv	implements VStyle
{
	private final BoxSpec boxSpec;
	private final CStyle cStyle;
	private final Point cOffset;
	private final FStyle[] fStyles;
	private final Point[] fOffsets;
	private final Node decor;
	private final FormatSpec annot;

	public VIndiv(
		BoxSpec boxSpec,
		CStyle cStyle,
		Point cOffset,
		FStyle[] fStyles,
		Point[] fOffsets,
		Node decor,
		FormatSpec annot)
	{
		this.boxSpec = boxSpec;
		this.cStyle = cStyle;
		this.cOffset = cOffset;
		this.fStyles = fStyles;
		this.fOffsets = fOffsets;
		this.decor = decor;
		this.annot = annot;
	}

	public void display(GraphicsExt gr, Point p, Node.NodeData nodeData)
	{
		boxSpec.display(gr, p);
		gr.display(p, decor);

		// display (and calculate beginning position of) name
		int x = p.x + cOffset.x ;
		int y = p.y + cOffset.y ;
		String name = nodeData.name;
		if (cStyle != null) cStyle.display(gr, new Point(x, y), name);

		// display values
		Locator locator = gr.getModuleInterGUI().getLocator();
		Node[] vs = nodeData.fields;
		for (int i = 0; i < vs.length; ++i)
		{
			Node n = vs[i];
			// For example, with two styles and four fields, fields 2 and 3 both use fStyles[1];
			// the offset index is clamped the same way on the next lines.
			int styleIndex = Math.min(i, fStyles.length - 1);
			FStyle fStyle = fStyles[styleIndex];
			int offsetIndex = Math.min(i, fOffsets.length - 1);
			Point fOffset = fOffsets[offsetIndex];
			// The field index is pushed for the duration of the field's display so the locator
			// tracks which field is drawn, and it is popped right after to restore the parent's
			// path.
			locator.push(i);
			fStyle.display(gr, new Point(p.x + fOffset.x, p.y + fOffset.y), n);
			locator.pop();
		}
	}
}
