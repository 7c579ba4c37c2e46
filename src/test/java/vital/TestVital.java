package vital;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Test harness: starts the program as Vital.main does (run directory = project root, so lib/
 * and modules/ are the real ones), without loading a startup module, and reads back what the
 * user sees: the error log, the status bar, a picture of the viewport. Everything that touches
 * the program runs on the event thread through edt().
 */
public final class TestVital {

  private TestVital() {}

  public interface Job { void run() throws Exception; }

  /** Runs the job on the event thread and waits for it; its exception is rethrown. */
  public static void edt(Job job) throws Exception {
    final Exception[] thrown = new Exception[1];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        try { job.run(); } catch (Exception e) { thrown[0] = e; }
      }
    });
    if (thrown[0] != null) throw thrown[0];
  }

  /** A new program, as Vital.main makes it, after its first refreshCode. */
  public static Vital start() throws Exception {
    final Vital[] vital = new Vital[1];
    edt(() -> {
      Constructor c = Vital.class.getDeclaredConstructor();
      c.setAccessible(true);
      vital[0] = (Vital) c.newInstance();
      vital[0].refreshCode();
    });
    return vital[0];
  }

  /** Closes the program's windows (the error log is a child of the frame). */
  public static void stop(Vital vital) throws Exception {
    edt(() -> vital.getVitalFrame().dispose());
  }

  /** The text of the error log (messages posted since the last refreshCode). */
  public static String errors(Vital vital) throws Exception {
    Field f = Vital.class.getDeclaredField("errorDialog");
    f.setAccessible(true);
    Field ta = ErrorDialog.class.getDeclaredField("ta");
    ta.setAccessible(true);
    return ((JTextArea) ta.get(f.get(vital))).getText();
  }

  /** The text of the status bar (the last announcement or warning). */
  public static String status(Vital vital) throws Exception {
    Field f = VitalFrame.class.getDeclaredField("vsb");
    f.setAccessible(true);
    Field lab = VitalStatusBar.class.getDeclaredField("lab");
    lab.setAccessible(true);
    return ((JLabel) lab.get(f.get(vital.getVitalFrame()))).getText();
  }

  /** Paints the program as the viewport does, at magnification 1, into an image of the given size. */
  public static BufferedImage paint(Vital vital, int width, int height) throws Exception {
    final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    edt(() -> {
      java.awt.Graphics g = image.getGraphics();
      g.setClip(0, 0, width, height);
      vital.displayProgram(g, width, height);
      g.dispose();
    });
    return image;
  }

  /** The first component of the given type and name (or any name when null) under the frame. */
  public static Component find(Container root, Class type, String text) {
    for (int i = 0; i < root.getComponentCount(); i++) {
      Component c = root.getComponent(i);
      if (type.isInstance(c) && (text == null || text.equals(label(c)))) return c;
      if (c instanceof Container) {
        Component d = find((Container) c, type, text);
        if (d != null) return d;
      }
    }
    return null;
  }

  private static String label(Component c) {
    if (c instanceof javax.swing.AbstractButton) return ((javax.swing.AbstractButton) c).getText();
    if (c instanceof JLabel) return ((JLabel) c).getText();
    return c.getName();
  }
}
