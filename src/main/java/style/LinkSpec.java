/*
 * Offset to a following display and colour for a link.
 */
package style;

import java.awt.Color;
import java.awt.Point;

public interface LinkSpec {
  Point getLinkOffset();
  Color getColor();
}
