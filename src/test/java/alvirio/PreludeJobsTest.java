package alvirio;

import static org.junit.jupiter.api.Assertions.*;

import gui.ItemTestCase;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import vital.TestVital;

/**
 * The jobs that rest on lib/Prelude.hs, done through a new module's items, and the rules of the
 * Prelude they rest on. Items start at (50, 50), 50 apart; values are drawn from x = 78.
 */
class PreludeJobsTest extends ItemTestCase {

	// selects the value at (x, y) with a double click and a repaint, then presses the right button
	void rightClick(int x, int y) throws Exception {
		click(x, y, InputEvent.BUTTON1_MASK, 2) ;
		TestVital.paint(v, 600, 400) ;
		click(x, y, InputEvent.BUTTON3_MASK, 1) ;
	}

	@Test
	void newModuleLoadsThePreludeWithNoError() throws Exception {
		assertEquals("", TestVital.errors(v)) ;
		assertTrue(pg.getModuleNameList().contains("Prelude")) ;
	}

	@Test
	void itemsEvaluateWithThePrelude() throws Exception {
		assertEquals("7", eval("1 + 2 * 3")) ;
		assertEquals("[1, 2, 3, 4, 5]", eval("[1 .. 5]")) ;
		assertEquals("[1, 3, 5, 7, 9]", eval("[1, 3 .. 9]")) ;
		assertEquals("Just [1,2]", str("show (Just [1, 2])")) ;
		assertEquals("True", eval("'a' < 'b'")) ;
		assertEquals("2.5", eval("10 / 4")) ;
		assertEquals("2", eval("truncate 2.7")) ;
		assertEquals("(error \"x\")", eval("error \"x\"")) ;
		assertEquals("", TestVital.errors(v)) ;
	}

	@Test
	void valueIsDrawnWithTheDefaultStyle() throws Exception {
		done("12345", "") ;
		done("12345", "Text 2 (Format Monospaced 14 Black False False)") ;
		assertEquals("(Text 2 (Format Monospaced 14 Black False False))", eval("style 12345")) ;
		BufferedImage img = TestVital.paint(v, 600, 400) ;
		int black = 0 ;
		for (int x = 78 ; x < 200 ; x++)
			for (int y = 0 ; y < 20 ; y++) {
				assertEquals(img.getRGB(x, 50 + y), img.getRGB(x, 100 + y)) ;
				if (img.getRGB(x, 50 + y) == Color.BLACK.getRGB()) black++ ;
			}
		assertTrue(black > 20) ;
		assertEquals("", TestVital.errors(v)) ;
	}

	// Text styles select nothing: the field of a constructor drawn with this style is selectable
	static final String DATA = "Data [VJuxta (CText NoBox NoFormat) [FText (Box 30 20 Black White) 2"
			+ " (Format Monospaced 14 Black False False)] True NoFormat]" ;

	// Edit and Adjust have no default: a value of a type without an instance has no action
	@Test
	void rightClickWithoutInstanceOnlyWarns() throws Exception {
		done("data U = U Int", "") ;
		done("u = U 5", DATA) ;
		rightClick(88, 110) ;
		assertEquals("No right-click action defined for the selected type!", TestVital.status(v)) ;
	}

	@Test
	void showWritesValuesAsHaskellDoes() throws Exception {
		assertEquals("-12", str("show (negate 12)")) ;
		assertEquals("Just (Just 1)", str("show (Just (Just 1))")) ;
		assertEquals("Just (-3)", str("show (Just (negate 3))")) ;
		assertEquals("[(1,'a'),(2,'b')]", str("show [(1, 'a'), (2, 'b')]")) ;
		assertEquals("(True,2.5,Nothing)", str("show (True, 2.5, Nothing)")) ;
		assertEquals("[]", str("show []")) ;
		assertEquals("5!", str("shows 5 \"!\"")) ;
		// a value without an instance gets the default
		assertEquals("<value>", str("show not")) ;
	}

	@Test
	void sequencesStepOverIntsAndConstructors() throws Exception {
		assertEquals("[Blue, Green, Cyan]", eval("[Blue .. Cyan]")) ;
		assertEquals("[5, 3, 1]", eval("[5, 3 .. 0]")) ;
		assertEquals("[9, 10]", eval("case [9 ..] of { (a : b : r) -> [a, b] }")) ;
		assertEquals("[1, 4, 7]", eval("case [1, 4 ..] of { (a : b : c : r) -> [a, b, c] }")) ;
	}

	@Test
	void operatorsKeepTheirFixities() throws Exception {
		assertEquals("5", eval("10 - 2 - 3")) ;
		assertEquals("7", eval("2 * 7 `quot` 2")) ;
		assertEquals("True", eval("1 + 1 == 2")) ;
	}

	@Test
	void errorsAreValues() throws Exception {
		// Int and Double do not mix: the first operand chooses the division
		assertTrue(eval("10 / 4.0").startsWith("(error \"Type error")) ;
	}
}
