package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

public final class ViewStyle	implements Style
{
	/* View a function node applied to a value */
	private final Node nodeFn;
	private Node appNode;
	private Node appValue;
	private final Style viewingStyle;
	private boolean isValid = false;

	public ViewStyle(Node node, Style viewingStyle)
	{
		this.nodeFn = node;
		this.viewingStyle = viewingStyle;
	}

	public void display(GraphicsExt gr, Point p, Node value)
	{
		int screenWidth = gr.getWidth();
		int screenHeight = gr.getHeight();
		int x = p.x;
		int y = p.y;
		// Nothing is drawn, and no application node is built, when p lies past the right or bottom
		// edge.
		if (x > screenWidth || y > screenHeight) return;

		// The application of nodeFn is built on the first visible display and reused by later
		// calls with the same value; another value gets its own application.
		if (!isValid || value != appValue)
		{
			appNode = Node.mkNodeApp(nodeFn, value);
			appValue = value;
			isValid = true;
		}
		
		viewingStyle.display(gr, p, appNode);
	}
}
