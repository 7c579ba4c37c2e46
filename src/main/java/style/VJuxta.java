/*
 * Lays out the constructor name and then each field one after another: in a row when horiz is set,
 * in a column otherwise. A running x or y advances by the width or height that the style just
 * drawn reports. Field styles are chosen by index, and the last one is reused for any extra
 * fields.
 */
package style;

import alvirio.Locator;
import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

public final class VJuxta	implements VStyle
{
	private final CStyle cStyle;
	private final FStyle[] fStyles;
	private final boolean horiz;
	private final FormatSpec annot;

	public VJuxta(
		CStyle cStyle,
		FStyle[] fStyles,
		boolean horiz,
		FormatSpec annot)
	{
		this.cStyle = cStyle;
		this.fStyles = fStyles;
		this.horiz = horiz;
		this.annot = annot;
	}

	public void display(GraphicsExt gr, Point p, Node.NodeData nodeData)
	{
		// draw name and values juxtaposed
		int x = p.x;
		int y = p.y;

		// display name
		String name = nodeData.name;
		if (cStyle != null) cStyle.display(gr, p, name);

		// adjust the point at which the values should start being displayed
		if (cStyle != null)
		{
			if (horiz)	x += cStyle.getWidth();
			else	y += cStyle.getHeight();
		}
		
		// display values
		Locator locator = gr.getModuleInterGUI().getLocator();
		Node[] vs = nodeData.fields;
		for (int i = 0; i < vs.length; ++i)
		{
			Node n = vs[i];
			int styleIndex = Math.min(i, fStyles.length - 1);
			FStyle fStyle = fStyles[styleIndex];
			locator.push(i);
			fStyle.display(gr, new Point(x, y), n);
			locator.pop();
			// For example, in a row with p.x = 10 and a name width of 30, the first field starts
			// at 40; if it is 20 wide, the second field starts at 60.
			if (horiz)	x += fStyle.getWidth();
			else	y += fStyle.getHeight();
		}
	}
}
