/*
 * Contract for a drawable style with a fixed width and height, drawn at a point for a node.
 */
package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

public interface FStyle {
  void display(GraphicsExt gext, Point point, Node node);

  int getWidth();

  int getHeight();
}
