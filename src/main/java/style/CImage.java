package style;

import gui.GraphicsExt;

import java.awt.Point;

import javax.swing.ImageIcon;

/**
 * Draws an image in place of the constructor name. The image is null when the style's value was
 * not an image; nothing is then drawn and the size is 0 by 0.
 */
public final class CImage implements CStyle {
  private final ImageIcon image;

  public CImage(ImageIcon image) {
    this.image = image;
  }

  public void display(GraphicsExt ext, Point point, String name) {
    if (image == null)
      return;
    image.paintIcon(null, ext.getGraphics(), point.x, point.y);
  }

  public int getWidth() {
    return image == null ? 0 : image.getIconWidth();
  }

  public int getHeight() {
    return image == null ? 0 : image.getIconHeight();
  }
}
