/*
 * Single shared empty box: both display methods draw nothing and its size is 0 by 0, so FText or
 * FLink built on it reports no width or height. Its colours are fixed at white background and
 * black edge.
 */
package style;

import gui.GraphicsExt;

import java.awt.Color;
import java.awt.Point;

public final class NoBox implements BoxSpec {
  private static final NoBox noBox = new NoBox();

  public static final NoBox getNoBox() {
    return noBox;
  }

  private NoBox() {
  }

  public void display(GraphicsExt gext, Point point, boolean isSelected) {
    return;
  }

  public void display(GraphicsExt gext, Point point) {
    return;
  }

  public int getWidth() {
    return 0;
  }

  public int getHeight() {
    return 0;
  }

  public Color getBgColor() {
    return Color.WHITE;
  }

  public Color getEdgeColor() {
    return Color.BLACK;
  }

}
