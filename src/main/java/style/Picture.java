/*
 * Single shared style that passes the node and point straight to the graphics extension's display,
 * the same as Generic.
 */
package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

public class Picture implements Style {
  private static Picture pictureStyle = new Picture();

  public static Picture getPictureStyle() {
    return pictureStyle;
  }

  private Picture() {
  }

  public void display(GraphicsExt ext, Point point, Node node) {
    ext.display(point, node);
  }
}
