/*
 * Single shared style whose display draws nothing, so a node given it is not shown.
 */
package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

public class Hide implements Style {
  private static Hide hideStyle = new Hide();

  public static Hide getHideStyle() {
    return hideStyle;
  }

  private Hide() {
  }

  public void display(GraphicsExt ext, Point point, Node node) {
    return;
  }
}
