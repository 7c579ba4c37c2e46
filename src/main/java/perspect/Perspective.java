package perspect;

import alvirio.NodeIterator;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The perspective view: the elements of a list shown as panels, in order, along a wall that
 * recedes to the right. Images are shown as pictures, other literals as text, and elements that
 * are not literals (null) as empty panels.
 */
public final class Perspective extends JPanel {

  /**
   * The wall holds at most this many panels, so an infinite list is cut there.
   */
  private static final int MAX_PANELS = 40;

  private static final int TILE_SIZE = 200;
  private static final Color WALL_COLOR = new Color(230, 225, 210);
  private static final Color PANEL_COLOR = new Color(200, 200, 200);

  // The wall in the viewer's coordinates (x right, y up, z away): it starts at (X0, Z0) and runs
  // at an angle whose cosine and sine are COS and SIN; panels are 1 wide and 1 high, with gaps.
  private static final double X0 = -2.2, Z0 = 2.5;
  private static final double COS = 0.8, SIN = 0.6;
  private static final double PITCH = 1.2, GAP = 0.1;

  /**
   * One picture per element, null for an empty panel.
   */
  private final List tiles = new ArrayList();

  private Perspective(NodeIterator elements) {
    while (elements.hasNext() && tiles.size() < MAX_PANELS) {
      tiles.add(makeTile(elements.next()));
    }
    setBackground(Color.darkGray);
    setPreferredSize(new Dimension(800, 450));
  }

  /**
   * Opens a window, which closing disposes of, showing the elements on the wall.
   *
   * @param title The window title, or null for an untitled window.
   * @param elements The literal elements of a list, or null for the others.
   */
  public static void createDisplay(String title, NodeIterator elements) {
    JFrame frame = new JFrame(title == null ? "Untitled" : title);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.getContentPane().add(new Perspective(elements));
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * The picture of an image, a picture of the text of another literal, or null.
   */
  private static Image makeTile(Object o) {
    if (o == null) return null;
    if (o instanceof ImageIcon) {
      ImageIcon icon = (ImageIcon) o;
      // An image file that could not be read gives an icon without size: an empty panel.
      return icon.getIconWidth() > 0 ? icon.getImage() : null;
    }
    String s = (o instanceof Character) ? "'" + o + "'" : o.toString();
    BufferedImage tile = new BufferedImage(TILE_SIZE, TILE_SIZE, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = tile.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    g.setColor(Color.white);
    g.fillRect(0, 0, TILE_SIZE, TILE_SIZE);
    // The largest size up to 64 points at which the text fits the tile.
    Font font = new Font(Font.SANS_SERIF, Font.BOLD, 64);
    FontMetrics fm = g.getFontMetrics(font);
    int width = fm.stringWidth(s);
    if (width > TILE_SIZE - 20) {
      font = font.deriveFont(Math.max(8f, 64f * (TILE_SIZE - 20) / width));
      fm = g.getFontMetrics(font);
      width = fm.stringWidth(s);
    }
    g.setFont(font);
    g.setColor(Color.black);
    g.drawString(s, (TILE_SIZE - width) / 2, (TILE_SIZE - fm.getHeight()) / 2 + fm.getAscent());
    g.dispose();
    return tile;
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    int w = getWidth(), h = getHeight();
    double f = 0.8 * h;
    double cx = w / 2.0, cy = h / 2.0;
    double length = Math.max(tiles.size(), 1) * PITCH;
    // the wall, a little higher than the panels, from its start to its end
    Polygon wall = new Polygon();
    wall.addPoint(sx(-GAP, f, cx), sy(0.6, -GAP, f, cy));
    wall.addPoint(sx(length, f, cx), sy(0.6, length, f, cy));
    wall.addPoint(sx(length, f, cx), sy(-0.6, length, f, cy));
    wall.addPoint(sx(-GAP, f, cx), sy(-0.6, -GAP, f, cy));
    g.setColor(WALL_COLOR);
    g.fillPolygon(wall);
    for (int i = 0; i < tiles.size(); ++i) {
      double u0 = i * PITCH + GAP, u1 = u0 + 1.0;
      Image tile = (Image) tiles.get(i);
      if (tile != null) {
        drawTile(g, tile, u0, u1, f, cx, cy);
      }
      Polygon panel = new Polygon();
      panel.addPoint(sx(u0, f, cx), sy(0.5, u0, f, cy));
      panel.addPoint(sx(u1, f, cx), sy(0.5, u1, f, cy));
      panel.addPoint(sx(u1, f, cx), sy(-0.5, u1, f, cy));
      panel.addPoint(sx(u0, f, cx), sy(-0.5, u0, f, cy));
      if (tile == null) {
        g.setColor(PANEL_COLOR);
        g.fillPolygon(panel);
      }
      ((Graphics2D) g).setStroke(new BasicStroke(2));
      g.setColor(Color.black);
      g.drawPolygon(panel);
    }
  }

  /**
   * Draws the tile between u0 and u1 along the wall, one screen column at a time: vertical lines
   * stay vertical in this view, so each column of the panel is one scaled column of the tile.
   */
  private static void drawTile(Graphics g, Image tile, double u0, double u1, double f, double cx,
      double cy) {
    int iw = tile.getWidth(null), ih = tile.getHeight(null);
    int left = sx(u0, f, cx), right = sx(u1, f, cx);
    for (int px = left; px < right; ++px) {
      // the point of the wall seen at this column
      double t = (px + 0.5 - cx) / f;
      double u = (t * Z0 - X0) / (COS - t * SIN);
      int col = (int) ((u - u0) / (u1 - u0) * iw);
      if (col < 0 || col >= iw) continue;
      g.drawImage(tile, px, sy(0.5, u, f, cy), px + 1, sy(-0.5, u, f, cy),
          col, 0, col + 1, ih, null);
    }
  }

  // Screen position of the wall point at u along it and y up it.

  private static int sx(double u, double f, double cx) {
    return (int) Math.round(cx + f * (X0 + u * COS) / (Z0 + u * SIN));
  }

  private static int sy(double y, double u, double f, double cy) {
    return (int) Math.round(cy - f * y / (Z0 + u * SIN));
  }
}
