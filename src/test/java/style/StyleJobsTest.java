/*
 * Checks how each value style draws a value by painting the main frame into an image and testing
 * pixel colours at known places. Each test starts in the module made by ItemTestCase; the first
 * item declares type T, so value items begin at (50, 100) and follow 50 pixels apart, drawn from x
 * = 78. Items are added with done and a style text, then paint refreshes img, which at and count
 * read. Mouse presses go to the viewport through the base class's mouse.
 */
package style;

import static org.junit.jupiter.api.Assertions.*;
import static vital.TestVital.edt;

import gui.ItemTestCase;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import vital.TestVital;

/**
 * Values drawn through each style, as items of a module show them. The first item declares the
 * type; value items then start at (50, 100), 50 apart, and are drawn from x = 78.
 */
class StyleJobsTest extends ItemTestCase {

  /**
   * A black monospaced 12 point format, shared by the field styles that need plain text.
   */
  static final String FMT = "(Format Monospaced 12 Black False False)";
  /**
   * The workspace background colour that empty pixels show.
   */
  static final Color BG = new Color(255, 255, 196);
  /**
   * The colour expected where the wall shows a value that is not a literal.
   */
  static final Color GREY = new Color(200, 200, 200);

  BufferedImage img;

  /**
   * Runs after the base class's start, so every test's first item is this declaration and value
   * items start at y = 100.
   */
  @BeforeEach
  void declare() throws Exception {
    done("data T = A | B Int | C Int Int | P Image Int", "");
  }

  void paint() throws Exception {
    img = TestVital.paint(v, 600, 400);
  }

  Color at(int x, int y) {
    return new Color(img.getRGB(x, y));
  }

  // pixels of colour c in the rectangle (x, y, w, h)
  int count(Color c, int x, int y, int w, int h) {
    // Scans the rectangle's width and height; a zero width or height counts nothing.
    int n = 0;
    for (int i = x; i < x + w; i++)
      for (int j = y; j < y + h; j++)
        if (img.getRGB(i, j) == c.getRGB()) n++;
    return n;
  }

  void press(int x, int y, int clicks) throws Exception {
    mouse(MouseEvent.MOUSE_PRESSED, x, y, InputEvent.BUTTON1_MASK, clicks);
  }

  @Test
  void vJuxtaDrawsTheNameInItsBoxThenTheFieldsInARow() throws Exception {
    // The name box runs from x 78 to 98; the single field style serves both fields, giving 30 wide
    // boxes at 98 and 128, edges at 98, 128 and 158, and background at 160 after the row.
    done("v = C 2 3", "Data [VJuxta (CText (Box 20 20 Black White) (Format Serif 12 Red False False)) "
        + "[FText (Box 30 20 Blue Yellow) 2 " + FMT + "] True NoFormat]");
    paint();
    assertEquals("", TestVital.errors(v));
    assertEquals(Color.BLACK, at(78, 110));
    assertTrue(count(Color.RED, 79, 101, 19, 19) > 0);
    assertEquals(Color.BLUE, at(98, 110));
    assertEquals(Color.YELLOW, at(125, 117));
    assertEquals(Color.BLUE, at(128, 110));
    assertEquals(Color.YELLOW, at(155, 117));
    assertEquals(Color.BLUE, at(158, 110));
    assertEquals(BG, at(160, 110));
    assertTrue(count(Color.BLACK, 99, 101, 28, 18) > 0);
    assertTrue(count(Color.BLACK, 129, 101, 28, 18) > 0);
  }

  @Test
  void vIndivDrawsBoxDecorNameAndFieldsAtTheirOffsets() throws Exception {
    // The 90 by 40 box sits at 78; the picture is drawn in its top-left corner, the name at offset
    // (5, 15), and the field at (50, 10), a 30 wide box from 128 to 158.
    done("v = B 5", "Data [VIndiv (Box 90 40 Red Cyan) (CText NoBox " + FMT + ") (5, 15) "
        + "[FText (Box 30 20 Blue White) 2 (Format Monospaced 12 Red False False)] [(50, 10)] "
        + "(primImageFile \"eyes.png\") NoFormat]");
    paint();
    assertEquals("", TestVital.errors(v));
    assertEquals(Color.RED, at(78, 120));
    assertEquals(Color.CYAN, at(80, 138));
    assertEquals(Color.YELLOW, at(79, 101));
    assertEquals(Color.BLUE, at(82, 104));
    assertTrue(count(Color.BLACK, 83, 115, 20, 16) > 0);
    assertEquals(Color.BLUE, at(158, 120));
    assertEquals(Color.WHITE, at(155, 128));
    assertTrue(count(Color.RED, 129, 111, 28, 18) > 0);
  }

  @Test
  void dataTakesTheVStyleOfTheConstructorIndexAndReusesTheLast() throws Exception {
    // C has constructor index 2 but the list has two entries, so c takes the last one, as b does.
    String style = "Data [VJuxta (CText (Box 20 20 Black Red) NoFormat) [FHide] True NoFormat, "
        + "VJuxta (CText (Box 20 20 Black Green) NoFormat) [FHide] True NoFormat]";
    done("a = A", style);
    done("b = B 1", style);
    done("c = C 1 2", style);
    // not data, and no VStyle at all: drawn as Text's default
    done("n = 7", style);
    done("e = A", "Data []");
    paint();
    assertEquals(Color.RED, at(88, 110));
    assertEquals(Color.GREEN, at(88, 160));
    assertEquals(Color.GREEN, at(88, 210));
    assertTrue(count(Color.BLACK, 78, 250, 20, 20) > 0);
    assertEquals(0, count(Color.RED, 78, 250, 20, 20) + count(Color.GREEN, 78, 250, 20, 20));
    assertTrue(count(Color.BLACK, 78, 300, 20, 20) > 0);
  }

  @Test
  void cImageAndFImageDrawPicturesAndAMissingImageTakesNoRoom() throws Exception {
    String field = "FText (Box 30 20 Black White) 2 " + FMT;
    done("v = B 7", "Data [VJuxta (CImage (primImageFile \"eyes.png\")) [" + field + "] True NoFormat]");
    done("w = P (primImageFile \"eyes.png\") 3",
        "Data [VJuxta CHide [FImage (Box 30 20 Red White), FText NoBox 2 " + FMT + "] True NoFormat]");
    // An Int where a picture is expected reports Bad image style, and the field box then starts at
    // 78 as if the name took no room.
    done("x = B 7", "Data [VJuxta (CImage 3) [" + field + "] True NoFormat]");
    paint();
    // the 20 by 10 picture: yellow with blue eyes
    assertEquals(Color.YELLOW, at(79, 101));
    assertEquals(Color.BLUE, at(82, 104));
    assertEquals(Color.BLACK, at(98, 110));
    assertEquals(Color.YELLOW, at(79, 151));
    assertEquals(Color.BLUE, at(82, 154));
    assertEquals(Color.WHITE, at(100, 165));
    assertEquals(Color.RED, at(108, 160));
    assertTrue(count(Color.BLACK, 109, 150, 15, 18) > 0);
    assertTrue(TestVital.errors(v).contains("Bad image style"));
    assertEquals(Color.BLACK, at(78, 210));
  }

  @Test
  void fLinkDrawsItsLinkBoxAConnectorAndTheTargetAtTheOffset() throws Exception {
    // The link box is 30 by 30 at 78; a red connector leads to the target, placed at offset (60,
    // 40), so its text lands near (138, 140).
    done("v = B 4", "Data [VJuxta CHide [FLink (Box 30 30 Black White) (Link (60, 40) True Red "
        + "(Box 30 20 Black White)) (Text 2 (Format Monospaced 12 Magenta False False))] True NoFormat]");
    paint();
    assertEquals("", TestVital.errors(v));
    assertEquals(Color.BLACK, at(78, 115));
    assertEquals(Color.RED, at(88, 112));
    assertEquals(Color.RED, at(130, 115));
    assertEquals(Color.RED, at(153, 130));
    assertTrue(count(Color.MAGENTA, 138, 140, 30, 20) > 0);
  }

  @Test
  void fHideAndCHideDrawNothingAndTakeNoRoom() throws Exception {
    // The hidden name and first field take no room: the second field's box runs from 78 to 108.
    done("v = C 8 9", "Data [VJuxta CHide [FHide, FText (Box 30 20 Green White) 2 " + FMT + "] True NoFormat]");
    paint();
    assertEquals(Color.GREEN, at(78, 110));
    assertEquals(Color.GREEN, at(108, 110));
    assertTrue(count(Color.BLACK, 79, 101, 28, 18) > 0);
    // nothing else in the row: no name, no first field
    assertEquals(190 * 20, count(BG, 110, 100, 190, 20));
  }

  @Test
  void commentDrawsOneLinePerNewlineAndItsAreaAnswersTheHyperlink() throws Exception {
    // The first comment has two lines, so its yellow area reaches y 135; the second comment, 50
    // below, starts at 150.
    done("-- one\n-- two", "Comment Blue Yellow (Format Serif 14 Black False False) Nothing");
    done("-- Go", "Comment Red White (Format Serif 14 Black False False) (Just \"Other\")");
    paint();
    assertEquals(Color.BLUE, at(78, 110));
    assertEquals(Color.YELLOW, at(80, 135));
    assertTrue(count(Color.BLACK, 80, 102, 30, 30) > 0);
    assertEquals(Color.RED, at(78, 160));
    assertEquals(Color.WHITE, at(80, 170));
    assertEquals(BG, at(80, 190));
    // The status is cleared so that only a hyperlink press can set it; presses on the comment
    // without a link and below the second comment leave it empty.
    edt(() -> v.announce(""));
    press(85, 110, 1);
    press(85, 190, 1);
    assertEquals("", TestVital.status(v));
    press(85, 160, 1);
    assertEquals("Hyperlink to: Other", TestVital.status(v));
  }

  @Test
  void viewAppliesItsFunctionToEachValue() throws Exception {
    String link = "List (FLink (Box 36 20 Black White) NoLink ";
    // Squaring 2, 3 and 4 through View draws 4, 9 and 16, so this row must match the next item's
    // row of those literals pixel for pixel.
    done("[2, 3, 4]", link + "(View (\\n -> n * n) (Text 2 " + FMT + "))) (40, 0)");
    done("[4, 9, 16]", link + "(Text 2 " + FMT + ")) (40, 0)");
    paint();
    assertEquals("", TestVital.errors(v));
    for (int x = 78; x < 200; x++)
      for (int y = 100; y < 120; y++)
        assertEquals(img.getRGB(x, y + 50), img.getRGB(x, y), x + ", " + y);
  }

  /**
   * Only frames still displayable count, so a closed wall window is not found again.
   */
  JFrame window(String title) {
    for (Frame f : Frame.getFrames())
      if (f.isDisplayable() && title.equals(f.getTitle())) return (JFrame) f;
    return null;
  }

  @Test
  void perspectiveViewShowsTheLastListOnAWallInItsOwnWindow() throws Exception {
    // The comment item gives the wall window its title; ys, the last list, is what the wall shows.
    done("-- Wall", "");
    done("xs = [1, 2]", "");
    done("ys = [7, primImageFile \"eyes.png\", Just 1]", "");
    edt(() -> pg.displayPerspectiveView());
    JFrame f = window("Wall");
    Component wall = f.getContentPane().getComponent(0);
    img = new BufferedImage(800, 450, BufferedImage.TYPE_INT_RGB);
    edt(() -> { wall.setSize(800, 450); wall.paint(img.getGraphics()); });
    // panel centres along the wall: a number, a picture, a value that is not a literal
    assertTrue(count(Color.WHITE, 164, 205, 40, 40) > 0 && count(Color.BLACK, 164, 205, 40, 40) > 0);
    assertTrue(count(Color.YELLOW, 294, 185, 60, 80) > 0 && count(Color.BLUE, 294, 185, 60, 80) > 0);
    assertEquals(GREY, at(417, 225));
    // Closing the wall window disposes it while the main frame stays open.
    edt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
    assertFalse(f.isDisplayable());
    assertTrue(v.getVitalFrame().isDisplayable());
    // without a comment the window is untitled
    edt(() -> pg.newModuleInter("Other"));
    done("zs = [1]", "");
    edt(() -> pg.displayPerspectiveView());
    JFrame g = window("Untitled");
    assertNotNull(g);
    edt(() -> g.dispose());
  }
}
