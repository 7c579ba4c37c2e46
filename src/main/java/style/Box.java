package style;

import gui.GraphicsExt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A box of a given size with a background and a border, either of which may be null (NoColor) and
 * is then not drawn. A selected box has its border drawn in the selection colour of the default
 * module style.
 */
public final class Box implements BoxSpec {
  /**
   * Translator falls back on this shared instance when a Box value cannot be translated.
   */
  private static final Box defaultBox = new Box(20, 20, Color.BLACK, Color.WHITE);

  public static BoxSpec getDefaultBox() {
    return defaultBox;
  }

  private final int width;
  private final int height;
  private final Color edgeColor;
  private final Color bgColor;

  public Box(int width, int height, Color edgeColor, Color bgColor) {
    this.width = width;
    this.height = height;
    this.edgeColor = edgeColor;
    this.bgColor = bgColor;
  }

  public void display(GraphicsExt gext, Point point, boolean isSelected) {
    Graphics g = gext.getGraphics();
    if (bgColor != null) {
      g.setColor(bgColor);
      g.fillRect(point.x, point.y, width, height);
    }
    // The selection colour replaces the border, even a missing one, so a selected box always shows.
    Color color = isSelected ? ModuleStyle.getDefault().getBoxSelectedColor() : edgeColor;
    if (color != null) {
      g.setColor(color);
      g.drawRect(point.x, point.y, width, height);
    }
  }

  public void display(GraphicsExt gext, Point point) {
    display(gext, point, false);
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public Color getBgColor() {
    return bgColor;
  }

  public Color getEdgeColor() {
    return edgeColor;
  }
}
