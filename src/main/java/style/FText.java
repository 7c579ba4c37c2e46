/*
 * Draws a node as an optional background box, then optional indented text inside it. The
 * constructor turns a NoFormat into a null text style, so display then draws only the box; any
 * other format must be a Format and gets a Text built from the mode. In display, the GUI's locator
 * checks this box at this point for the node before the box is drawn, so the selection flag passed
 * to the box reflects that check.
 */
package style;

import alvirio.Locator;
import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

public final class FText implements FStyle {

  private final BoxSpec box;
  private final int mode;
  private final Format format;
  private final Text textStyle;
  // dimensions
  private final int width;
  private final int height;

  /**
   * This uses no box, PRIM_MODE and the shared default format.
   */
  public static FText getDefault() {
    return new FText(NoBox.getNoBox(), Text.PRIM_MODE, Format
    .getDefaultFormat());
  }

  public FText(BoxSpec box, int mode, FormatSpec format) {
    this.box = box;
    this.mode = mode;
    // A FormatSpec that is neither NoFormat nor Format fails this cast with a ClassCastException.
    if (format instanceof NoFormat) {
      this.format = null;
      this.textStyle = null;
    } else {
      this.format = (Format) format;
      this.textStyle = new Text(mode, this.format);
    }
    // Size comes from the box alone, so with NoBox the style reports 0 by 0 whatever text it
    // draws.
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
    locator.check(box, point, node);
    boolean isSelected = locator.isSelected();
    box.display(ext, point, isSelected);
    if (textStyle != null) {
      textStyle.displayIndented(ext, point, node);
    }
  }

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }
}
