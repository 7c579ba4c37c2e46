/*
 * Single shared style that hands the node and point straight to the graphics extension's own
 * display.
 */
package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

public class Generic implements Style {
  private static Generic genericStyle = new Generic();

  public static Generic getGenericStyle() {
    return genericStyle;
  }

  private Generic() {
  }

  public void display(GraphicsExt ext, Point point, Node node) {
    ext.display(point, node);
  }
}
