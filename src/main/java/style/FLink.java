package style;

import alvirio.Locator;
import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Draws a background box with a small link box inside it, an optional two-segment connector from
 * that box to a target box, and then a second style at the link offset. The size it reports is
 * that of the background box only, not the linked display.
 */
public final class FLink implements FStyle {

  private final BoxSpec box;
  private final LinkSpec linkSpec;
  private final Style style;
  private final int width;
  private final int height;
  private final Point linkOffset; // in relative coordinates from box.display's point argument

  private final int linkBoxHalfSize, linkBoxSize;
  private final int linkBoxCornerX, linkBoxCornerY;

  /**
   * Constructs a flexi-style that includes a box with a link to a subsequent
   * display offset from it.
   * 
   * @param box The background box
   * @param linkSpec The specification of the link box (ie. either NoLink or
   *          Link)
   * @param style An arbitrary style
   */
  public FLink(BoxSpec box, LinkSpec linkSpec, Style style) {
    this.box = box;
    this.linkSpec = linkSpec;
    this.style = style;
    this.width = box.getWidth();
    this.height = box.getHeight();
    this.linkOffset = linkSpec.getLinkOffset();
    // Worked example: with a box of 90 by 60, height is shorter, so extent is 20, half size 10,
    // corner (35, 20) and the link box is 20 by 20. A square box takes the else branch.
    int extent;
    // the link box is a third of the shorter side, centred along the longer side
    if (height < width) {
      extent = height/3;
      // Integer halving keeps the link box size even, so an odd extent is rounded down: an extent
      // of 15 gives a half size of 7 and a size of 14. A box of zero size, such as NoBox, gives a
      // link box of zero size at (0, 0).
      linkBoxHalfSize = extent/2;
      linkBoxCornerX = width/2 - linkBoxHalfSize;
      linkBoxCornerY = extent;
    } else {
      extent = width/3;
      linkBoxHalfSize = extent/2;
      linkBoxCornerX = extent;
      linkBoxCornerY = height/2 - linkBoxHalfSize;
    }
    linkBoxSize = linkBoxHalfSize*2;
  }

  public final void display(GraphicsExt ext, Point point, Node node) {
    Graphics g = ext.getGraphics();
    int vpWidth = ext.getWidth();
    int vpHeight = ext.getHeight();
    int x = point.x, y = point.y;
    // check is this node needs drawing at all
    if (x > vpWidth || y > vpHeight)
      return; // beyond the right or bottom edge of the window
    Locator locator = ext.getModuleInterGUI().getLocator();
    // The locator check must come before isSelected is read, because the selection state drawn by
    // the box comes from this check.
    locator.check(box, point, node);
    boolean isSelected = locator.isSelected();
    box.display(ext, point, isSelected);
    boolean isHorizFirst;
    Color linkColor;
    BoxSpec targetBox;
    if (linkSpec instanceof Link) {
      Link l = (Link) linkSpec;
      isHorizFirst = l.isHorizFirst();
      linkColor = l.getColor();
      targetBox = l.getTargetBox();
      // A null colour, which NoLink always returns, draws no link box or connector, but the linked
      // style below is still drawn at the offset.
      if (linkColor != null) {
        // draw box
        g.setColor(l.getColor());
        g.drawRect(x+linkBoxCornerX, y+linkBoxCornerY, linkBoxSize, linkBoxSize);
        // draw link
        if (isHorizFirst) {
          // leftX and rightX are relative to the box origin, as is targetGridX, which is the
          // horizontal centre of the target box. The connector leaves from whichever side of the
          // link box faces that centre.
          int leftX = linkBoxCornerX;
          int rightX = leftX+linkBoxSize;
          int targetGridX = linkOffset.x + targetBox.getWidth() / 2;
          int targetY = y + linkOffset.y;
          // The horizontal segment runs along the vertical middle of the link box, then turns down
          // or up to the top edge of the target box.
          int midY = y+linkBoxCornerY+linkBoxHalfSize;
          // draw segment from link box to elbow
          int x1 = (targetGridX < leftX ? x + leftX : x + rightX);
          int x2 = x + targetGridX;
          g.drawLine(x1, midY, x2, midY);
          // draw segment from elbow to target
          g.drawLine(x2, midY, x2, targetY);         
        } else {
          // This mirrors the horizontal case: the connector leaves the top or bottom of the link
          // box, runs along its horizontal centre, then turns sideways to the left edge of the
          // target box.
          int topY = linkBoxCornerY;
          int bottomY = topY +linkBoxSize;
          int targetGridY = linkOffset.y + targetBox.getHeight() / 2;
          int targetX = x + linkOffset.x;
          int midX = x+linkBoxCornerX+linkBoxHalfSize;
          // draw segment from link box to elbow
          int y1 = (targetGridY < topY ? y + topY : y + bottomY);
          int y2 = y + targetGridY;
          g.drawLine(midX, y1, midX, y2);
          // draw segment from elbow to target
          g.drawLine(midX, y2, targetX, y2);
        }
      }
    }
    // The linked style is drawn at the box point plus the link offset. With NoLink the offset is
    // (0, 0), so it is drawn at the same point as the box.
    Point targetPoint = new Point(x+linkOffset.x, y+linkOffset.y);
    style.display(ext, targetPoint, node);
  }

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }
}
