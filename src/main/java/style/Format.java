/*
 * Holds a text format (font name, point size, foreground colour, bold and italic flags) and builds
 * the AWT Font once in the constructor.
 */
package style;

import java.awt.Color;
import java.awt.Font;

public class Format implements FormatSpec {
  /**
   * Monospaced, 14 point, black and plain; the same instance is returned to every caller of
   * getDefaultFormat.
   */
  private static Format defaultFormat = new Format(Font.MONOSPACED, 14,
      Color.BLACK, false, false);

  public static Format getDefaultFormat() {
    return defaultFormat;
  }

  private final String fontName;

  private final int ptSize;

  private final Color fgColor;

  private final boolean isBold;

  private final boolean isItalic;

  private final Font font;

  public Format(String fontName, int ptSize, Color fgColor, boolean isBold,
      boolean isItalic) {
    this.fontName = fontName;
    this.ptSize = ptSize;
    this.fgColor = fgColor;
    this.isBold = isBold;
    this.isItalic = isItalic;
    // Maps the two flags to AWT style bits; for example bold and italic gives Font.BOLD |
    // Font.ITALIC, and neither gives Font.PLAIN.
    int fontStyle = (isBold ? (isItalic ? Font.BOLD | Font.ITALIC : Font.BOLD)
        : (isItalic ? Font.ITALIC : Font.PLAIN));
    this.font = new Font(fontName, fontStyle, ptSize);
  }

  public final Color getFgColor() {
    return fgColor;
  }

  public final Font getFont() {
    return font;
  }

  public final int getPtSize() {
    return ptSize;
  }

}
