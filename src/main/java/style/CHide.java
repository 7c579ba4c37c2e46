package style;

import gui.GraphicsExt;

import java.awt.Point;

/**
 * Draws no constructor name and takes no room. Callers share one instance.
 */
public final class CHide implements CStyle {
  private static final CHide C_HIDE = new CHide();

  public static CHide getDefault() {
    return C_HIDE;
  }

  private CHide() {
  }

  public void display(GraphicsExt ext, Point point, String name) {
    return;
  }

  public int getWidth() {
    return 0;
  }

  public int getHeight() {
    return 0;
  }
}
