package style;

import gui.GraphicsExt;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Draws a box and, unless the format is NoFormat, the constructor name inside it, indented by a
 * space as FText indents its text. The size is the box's size.
 */
public final class CText implements CStyle {
  private final BoxSpec box;
  private final FormatSpec format;

  public CText(BoxSpec box, FormatSpec format) {
    this.box = box;
    this.format = format;
  }

  public void display(GraphicsExt ext, Point point, String name) {
    Graphics g = ext.getGraphics();
    int x = point.x, y = point.y;
    // check is this name needs drawing at all
    if (x > ext.getWidth() || y > ext.getHeight())
      return; // beyond the right or bottom edge of the window
    box.display(ext, point);
    // NoFormat has no colour, and Text treats a null colour as hidden too.
    if (format.getFgColor() == null)
      return;
    g.setFont(format.getFont());
    g.setColor(format.getFgColor());
    FontMetrics fm = g.getFontMetrics();
    // The top of the text lines up with the point, as in Text.
    g.drawString(name, x + fm.charWidth(' '), y + fm.getAscent());
  }

  public int getWidth() {
    return box.getWidth();
  }

  public int getHeight() {
    return box.getHeight();
  }
}
