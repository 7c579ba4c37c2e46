/*
 * Single shared link with a zero offset and a null colour. FLink draws no link box or connector
 * for it, and draws the inner style at the box's own point.
 */
package style;

import java.awt.Color;
import java.awt.Point;

public final class NoLink implements LinkSpec {
  private static LinkSpec noLink = new NoLink();
  private static Point ZERO_OFFSET = new Point(0, 0);
  private static Color TRANSPARENT = null;

  public static LinkSpec getNoLink() {
    return noLink;
  }

  private NoLink() {
  }

  public Point getLinkOffset() {
    return ZERO_OFFSET;
  }

  public Color getColor() {
    return TRANSPARENT;
  }
}
