package style;

import gui.GraphicsExt;

import java.awt.Point;

/**
 * How the name of a value's constructor is drawn. VJuxta places the first field after the
 * reported width (or height), so the size is that of what is drawn.
 */
public interface CStyle {
  void display(GraphicsExt ext, Point point, String name);

  int getWidth();

  int getHeight();
}
