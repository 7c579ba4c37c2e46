/*
 * Read-only text format: foreground colour, font and point size.
 */
package style;

import java.awt.Color;
import java.awt.Font;

public interface FormatSpec {
  Color getFgColor();

  Font getFont();

  int getPtSize();
}
