/*
 * Draws another style rotated about the given point. Display saves the Graphics2D transform, moves
 * the origin to the point and rotates, then draws the inner style at (0, 0). It then restores the
 * saved transform so that later drawing is not rotated.
 */
package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;

public class Rotate implements Style {

  private static final Point ZERO_POINT = new Point(0, 0);

  private final Style style;

  private final double thetaRadians;

  public Rotate(Style style, int degrees) {
    this.style = style;
    // For example, 90 degrees gives PI/2 radians.
    this.thetaRadians = Math.PI * degrees / 180.0;
  }

  public void display(GraphicsExt ext, Point point, Node node) {
    Graphics g = ext.getGraphics();
    int x = point.x, y = point.y;
    Graphics2D g2 = (Graphics2D) g;
    AffineTransform oldTransform = g2.getTransform();
    g2.translate(x, y);
    g2.rotate(thetaRadians);
    style.display(ext, ZERO_POINT, node);
    g2.setTransform(oldTransform);
  }

}
