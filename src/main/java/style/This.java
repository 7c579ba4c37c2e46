package style;

import alvirio.Node;

import gui.GraphicsExt;
import gui.ItemContent;

import java.awt.Point;

/**
 * This style (display use the style of the enclosing item).
 */
public final class This implements Style {

  // singleton

  private static This thisStyle = new This();

  /**
   * Get the This style singleton.
   */
  public static This getThisStyle() {
    return thisStyle;
  }

  /**
   * Private constructor
   */
  private This() { }

  // Methods from Style

  /**
   * Display this style (in enclosing style)
   */
  public void display(GraphicsExt ext, Point point, Node root) {

    ItemContent itemContent = ext.getItemGUI().getItemContent();

    // width and height of viewport
    int vpWidth = ext.getWidth();
    int vpHeight = ext.getHeight();

    // drawing position
    int x = point.x;
    int y = point.y;

    // check for non-display
    if (x > vpWidth || y > vpHeight) return;

    // run the top-most style
    itemContent.peek().display(ext, point, root);
  }
}
// end of class This
