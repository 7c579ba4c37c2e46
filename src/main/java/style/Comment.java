package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Draws a string value as text, one line per newline, in a box with a background and a border
 * (either may be null and is then not drawn). The box fits the text with a margin. The area last
 * drawn is kept, so that a click can be tested against the comment's hyperlink.
 */
public final class Comment implements Style {
  private static final int MARGIN = 4;

  private final Color border;
  private final Color bg;
  private final FormatSpec format;
  private final String hyperlink;

  /**
   * The area of the last display, in the coordinates of its point; null before the first display.
   */
  private Rectangle area;

  /**
   * @param hyperlink The module name the comment links to, "" for the parent module, or null for
   *          none.
   */
  public Comment(Color border, Color bg, FormatSpec format, String hyperlink) {
    this.border = border;
    this.bg = bg;
    this.format = format;
    this.hyperlink = hyperlink;
  }

  public String getHyperlink() {
    return hyperlink;
  }

  /**
   * Edges count as inside, as in the Locator's box test.
   */
  public boolean isHit(int x, int y) {
    return area != null && x >= area.x && x <= area.x + area.width
        && y >= area.y && y <= area.y + area.height;
  }

  public void display(GraphicsExt ext, Point point, Node node) {
    Graphics g = ext.getGraphics();
    String[] lines = node.getString(ext.getProgramGUI()).split("\n", -1);
    // NoFormat draws no text, but the box keeps the size the default format gives the text.
    Font font = (format instanceof NoFormat) ? Format.getDefaultFormat().getFont() : format.getFont();
    FontMetrics fm = g.getFontMetrics(font);
    int textWidth = 0;
    for (int i = 0; i < lines.length; ++i) {
      textWidth = Math.max(textWidth, fm.stringWidth(lines[i]));
    }
    int linePitch = fm.getHeight();
    area = new Rectangle(point.x, point.y, textWidth + 2 * MARGIN,
        lines.length * linePitch + 2 * MARGIN);
    new Box(area.width, area.height, border, bg).display(ext, point);
    if (format.getFgColor() == null)
      return;
    g.setFont(font);
    g.setColor(format.getFgColor());
    int v = point.y + MARGIN + fm.getAscent();
    for (int i = 0; i < lines.length; ++i) {
      g.drawString(lines[i], point.x + MARGIN, v);
      v += linePitch;
    }
  }
}
