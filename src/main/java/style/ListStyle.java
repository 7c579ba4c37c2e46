/*
 * Draws each value of a list node with the head style, starting at the given point and moving by a
 * fixed delta between values. Drawing stops once the next position passes the right or bottom edge
 * of the viewport.
 */
package style;

import alvirio.ListValueIterator;
import alvirio.Locator;
import alvirio.Node;

import gui.GraphicsExt;
import gui.ProgramGUI;

import java.awt.Point;

public final class ListStyle implements Style {
  private final FStyle headStyle;
  private final Point delta;
  /**
   * Rebuilt from the start point on every display call and moved in place by translate.
   */
  private Point current;
  
  public ListStyle(FStyle headStyle, Point delta) {
    this.headStyle = headStyle;
    this.delta = delta;
  }
  public void display(GraphicsExt ext, Point point, Node node) {
    ProgramGUI pgui = ext.getProgramGUI();
    int width = ext.getWidth();
    int height = ext.getHeight();
    int x = point.x, y = point.y;
    // check is this node needs drawing at all
    if (x > width || y > height)
      return; // beyond the right or bottom edge of the window
    ListValueIterator iter = new ListValueIterator(node, pgui);
    current = new Point(point);
    Locator locator = ext.getModuleInterGUI().getLocator();
    int selector = 0;
    while (iter.hasNext()) {
      Node n = iter.next();
      // The head is drawn with 0 pushed on the locator path and popped straight after.
      locator.push(0);
      headStyle.display(ext, current, n);
      locator.pop();
      // This 1 stays pushed, so each later value is nested one level deeper; three values leave
      // 1,1,1 on the stack, which the loop below pops.
      locator.push(1);
      selector++;
      current.translate(delta.x, delta.y);
      if (current.x > width || current.y > height)
        break;
    }
    for (int i=0;i<selector;++i) {
      locator.pop(); // restore locator stack
    }
  }
}
