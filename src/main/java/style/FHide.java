package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

/**
 * A field style that draws nothing and takes no room. Callers share one instance.
 */
public final class FHide implements FStyle {
  private static final FHide F_HIDE = new FHide();

  public static FHide getFHide() {
    return F_HIDE;
  }

  private FHide() {
  }

  public void display(GraphicsExt ext, Point point, Node node) {
    return;
  }

  public int getWidth() {
    return 0;
  }

  public int getHeight() {
    return 0;
  }
}
