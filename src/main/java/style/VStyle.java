package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

/* Interface for display styles for values. The value includes the name of
 * the type constructor as well as that of the fields of the constructor
 * applied to the node: a VStyle thus contains three descriptions: how the
 * name is displayed (this is described by a CStyle), how the fields are
 * displayed (this is described by an FStyle) and the relative positions of
 * the name and fields.
 */

public interface VStyle
{
	/**
	 * Draws the constructor name and fields of n with p as the reference point. Each
	 * implementation decides where the parts sit relative to p.
	 */
	public void display(GraphicsExt gr, Point p, Node.NodeData n);
}
