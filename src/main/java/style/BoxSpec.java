package style;

import gui.GraphicsExt;

import java.awt.Color;
import java.awt.Point;

/**
 * A box drawn behind a value, a name or a field. Its size is the area the Locator tests for a
 * double-click, and a selected box is drawn in the selection colour.
 */
public interface BoxSpec {
  void display(GraphicsExt gext, Point point, boolean isSelected);

  void display(GraphicsExt gext, Point point);

  int getWidth();

  int getHeight();

  Color getBgColor();

  Color getEdgeColor();
}
