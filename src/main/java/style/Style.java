/*
 * Draws a node at a point through the graphics extension.
 */
package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

public interface Style {
  void display(GraphicsExt ext, Point p, Node n);
}
