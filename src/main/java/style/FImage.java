package style;

import alvirio.Locator;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueLit;

import gui.GraphicsExt;

import java.awt.Point;

import javax.swing.ImageIcon;

/**
 * Draws a box and, when the node is an image, the image over it from the box's corner. A field
 * that is not an image shows only the box. The size reported is the box's size.
 */
public final class FImage implements FStyle {

  private final BoxSpec box;
  // dimensions
  private final int width;
  private final int height;

  public FImage(BoxSpec box) {
    this.box = box;
    this.width = box.getWidth();
    this.height = box.getHeight();
  }

  public final void display(GraphicsExt ext, Point point, Node node) {
    int vpWidth = ext.getWidth();
    int vpHeight = ext.getHeight();
    int x = point.x, y = point.y;
    // check is this node needs drawing at all
    if (x > vpWidth || y > vpHeight)
      return; // beyond the right or bottom edge of the window
    Locator locator = ext.getModuleInterGUI().getLocator();
    // As in FText, the check comes before isSelected is read.
    locator.check(box, point, node);
    boolean isSelected = locator.isSelected();
    box.display(ext, point, isSelected);
    node.reduce(ext.getProgramGUI());
    Value val = node.getValue();
    if (val instanceof ValueLit) {
      Object o = ((ValueLit)val).getLiteral();
      if (o instanceof ImageIcon)
        ((ImageIcon)o).paintIcon(null, ext.getGraphics(), x, y);
    }
  }

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }
}
