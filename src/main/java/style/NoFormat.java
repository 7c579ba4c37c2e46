/*
 * Single shared format with no font, colour or size. FText treats it as "no text" and builds no
 * text style.
 */
package style;

import java.awt.Color;
import java.awt.Font;

public class NoFormat implements FormatSpec {
  private static final NoFormat NO_FORMAT = new NoFormat();

  public static NoFormat getNoFormat() {
    return NO_FORMAT;
  }

  private NoFormat() {
  }

  public Color getFgColor() {
    return null;
  }

  public Font getFont() {
    return null;
  }

  public int getPtSize() {
    return 0;
  }
}
