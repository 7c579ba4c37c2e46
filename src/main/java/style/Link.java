/*
 * Fixed link description read by FLink: offset of the following display, whether the connector
 * starts horizontally, line colour, and the target box whose half width or height places the
 * connector's end. A null colour makes FLink draw neither link box nor connector.
 */
package style;

import java.awt.Color;
import java.awt.Point;

public final class Link implements LinkSpec {
  private final Point linkOffset;
  private final boolean horizFirst;
  private final Color linkColor;
  private final BoxSpec targetBox;

  public Link(Point linkOffset, boolean horizFirst, Color linkColor, BoxSpec targetBox) {
    this.linkOffset = linkOffset;
    this.horizFirst = horizFirst;
    this.linkColor = linkColor;
    this.targetBox = targetBox;
  }

  public Point getLinkOffset() {
    return linkOffset;
  }

  public boolean isHorizFirst() {
    return horizFirst;
  }

  public Color getColor() {
    return linkColor;
  }

  public BoxSpec getTargetBox() {
    return targetBox;
  }

}
