/*
 * Tests what a user does with items through the edit bar, the tool bar and mouse events on the
 * canvas, checking the results in the item list, the source texts and the painted pixels. Most
 * tests add items with done, select them by pressing their handle or double clicking a value, then
 * press a button on the event thread and read back text or count pixels in a 120 by 20 row of the
 * value column. Coordinates follow from items at (50, 50 + 50 i) and values drawn from x = 78.
 */
package gui;

import static org.junit.jupiter.api.Assertions.*;
import static vital.TestVital.edt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import vital.TestVital;

/**
 * The jobs a user does with items, through the edit bar, the tool bar and the mouse on the
 * canvas, and the rules they rest on. Items start at (50, 50), 50 apart; values are drawn 28 to
 * the right of the handle box.
 */
class ItemJobsTest extends ItemTestCase {

	/**
	 * A 30 by 20 boxed text style; LIST lays elements out 40 apart from x = 78, so element k spans
	 * x = 78 + 40 k to 108 + 40 k.
	 */
	static final String BOXED = "(FText (Box 30 20 Black White) 2 (Format Monospaced 14 Black False False))" ;
	static final String LIST = "List " + BOXED + " (40, 0)" ;
	static final String DATA = "Data [VJuxta (CText NoBox NoFormat) [" + BOXED + "] True NoFormat]" ;
	/**
	 * The colour of every pixel where nothing is drawn, as valuesAreDrawnWithEachStyle asserts for
	 * a hidden value.
	 */
	static final Color BG = new Color(255, 255, 196) ;

	// the hyperlink test goes back to this module by name
	protected String moduleName() {
		return "ItemJobs" ;
	}

	Component find(Class type, String text) {
		return TestVital.find(v.getVitalFrame(), type, text) ;
	}

	/**
	 * Overloads the inherited click with a button label; doClick runs on the event thread.
	 */
	void click(String button) throws Exception {
		edt(() -> ((AbstractButton) find(AbstractButton.class, button)).doClick()) ;
	}

	JTextArea area() {
		return (JTextArea) find(JTextArea.class, null) ;
	}

	void press(int x, int y) throws Exception {
		click(x, y, InputEvent.BUTTON1_MASK, 1) ;
	}

	// a double click, then a repaint, during which the locator searches
	void select(int x, int y) throws Exception {
		press(x, y) ;
		click(x, y, InputEvent.BUTTON1_MASK, 2) ;
		paint() ;
	}

	BufferedImage paint() throws Exception {
		return TestVital.paint(v, 600, 400) ;
	}

	// pixels of colour c in the rectangle (x, y, 120, 20)
	static int count(BufferedImage img, Color c, int x, int y) {
		// At most 120 × 20 = 2400, the count asserted when the whole row is one colour.
		int n = 0 ;
		for (int i = x ; i < x + 120 ; i++)
			for (int j = y ; j < y + 20 ; j++)
				if (img.getRGB(i, j) == c.getRGB()) n++ ;
		return n ;
	}

	@Test
	void doneAddsItemAtCursorAndCursorMovesDown() throws Exception {
		ItemGUI a = done("x = 1 + 2", "") ;
		ItemGUI b = done("y = x * 2", "") ;
		// The second item goes 50 below the first, where the first Done moved the cursor.
		assertEquals(new Point(50, 50), a.getLocn()) ;
		assertEquals(new Point(50, 100), b.getLocn()) ;
		// y is recomputed from x: (1 + 2) * 2 = 6.
		assertEquals("6", unparse(node(b))) ;
		assertEquals("", TestVital.errors(v)) ;
		assertTrue(count(paint(), Color.BLACK, 78, 100) > 0) ;
	}

	@Test
	void doneInEditModeChangesTheItem() throws Exception {
		ItemGUI a = done("x = 1", "") ;
		// (52, 52) is inside the first item's handle; pressing it selects the item and loads its
		// source into the edit area.
		press(52, 52) ;
		assertSame(a, m.getSelectedItem()) ;
		assertEquals("x = 1", area().getText()) ;
		edt(() -> area().setText("x = 41 + 1")) ;
		click("Done") ;
		// Done in edit mode replaces the selected item instead of adding one, so the count stays
		// 1.
		assertEquals(1, m.getItemList().size()) ;
		assertEquals("42", unparse(node(a))) ;
	}

	@Test
	void cancelClearsInputOrReloadsTheItem() throws Exception {
		done("x = 1", "") ;
		edt(() -> area().setText("junk")) ;
		// With no item selected Cancel empties the area; with one selected it restores the item's
		// source.
		click("Cancel") ;
		assertEquals("", area().getText()) ;
		press(52, 52) ;
		edt(() -> area().setText("junk")) ;
		click("Cancel") ;
		assertEquals("x = 1", area().getText()) ;
	}

	@Test
	void deleteRemovesTheSelectedItem() throws Exception {
		done("x = 1", "") ;
		ItemGUI b = done("y = 2", "") ;
		press(52, 52) ;
		click("Delete item") ;
		assertEquals(1, m.getItemList().size()) ;
		// Deleting the first item leaves the second one selected.
		assertSame(b, m.getSelectedItem()) ;
	}

	@Test
	void shiftEnterInProgramAndEnterInStyleAreDone() throws Exception {
		JTextArea area = area() ;
		JTextField field = (JTextField) find(JTextField.class, null) ;
		edt(() -> {
			area.setText("x = 2") ;
			// Shift+Enter in the program area acts as Done, so one item exists after it.
			area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_DOWN_MASK,
											KeyEvent.VK_ENTER, '\n')) ;
		}) ;
		assertEquals(1, m.getItemList().size()) ;
		edt(() -> {
			area.setText("y = 3") ;
			field.setText("Hide") ;
			// what Enter does in the focused field
			field.postActionEvent() ;
		}) ;
		assertEquals(2, m.getItemList().size()) ;
		// Enter in the style field adds the area's text as an item with the field's text as its
		// style.
		assertEquals("Hide", ((ItemGUI) m.getItemList().get(1)).getStyleText()) ;
	}

	@Test
	void showValueBoxSwitchesToTheText() throws Exception {
		ItemGUI a = done("x = 12345", "") ;
		// No blue in the value row while the value is shown; once the enabled, checked box is
		// cleared, the program text is drawn in blue.
		assertEquals(0, count(paint(), Color.BLUE, 78, 50)) ;
		press(52, 52) ;
		JCheckBox box = (JCheckBox) find(JCheckBox.class, null) ;
		assertTrue(box.isEnabled() && box.isSelected()) ;
		edt(() -> box.doClick()) ;
		assertFalse(a.getShowValue()) ;
		assertTrue(count(paint(), Color.BLUE, 78, 50) > 0) ;
	}

	@Test
	void valuesAreDrawnWithEachStyle() throws Exception {
		done("a = 1", "Text 2 (Format Monospaced 14 Red False False)") ;
		done("c = 3", "Hide") ;
		done("e = [1, 2]", "List (FText (Box 20 20 Blue White) 2 NoFormat) (30, 0)") ;
		assertEquals("", TestVital.errors(v)) ;
		BufferedImage img = paint() ;
		assertTrue(count(img, Color.RED, 78, 50) > 0) ;
		// The Hide style draws nothing for c, so the whole 120 by 20 row at y = 100 is background:
		// 2400 pixels.
		assertEquals(120 * 20, count(img, BG, 78, 100)) ;
		assertTrue(count(img, Color.BLUE, 78, 150) > 0) ;
	}

	@Test
	void stopShowsTheProgramText() throws Exception {
		done("x = 5", "") ;
		click("Stop") ;
		BufferedImage img = paint() ;
		assertTrue(count(img, Color.BLUE, 78, 50) > 0) ;
		// Stop shows the program text in blue with no black value pixels; Eval draws the value
		// again.
		assertEquals(0, count(img, Color.BLACK, 78, 50)) ;
		click("Eval") ;
		assertEquals(0, count(paint(), Color.BLUE, 78, 50)) ;
	}

	@Test
	void dragMovesTheItemAndSnapsToTheGrid() throws Exception {
		ItemGUI a = done("x = 5", "") ;
		edt(() -> pg.setQuantisation(true)) ;
		mouse(MouseEvent.MOUSE_PRESSED, 52, 52, InputEvent.BUTTON1_MASK, 1) ;
		// A drag of (33, 14) would put the item at (83, 64); with the grid on it lands at (75,
		// 75).
		mouse(MouseEvent.MOUSE_DRAGGED, 85, 66, InputEvent.BUTTON1_MASK, 0) ;
		mouse(MouseEvent.MOUSE_RELEASED, 85, 66, InputEvent.BUTTON1_MASK, 1) ;
		assertEquals(new Point(75, 75), a.getLocn()) ;
		edt(() -> pg.setQuantisation(false)) ;
		mouse(MouseEvent.MOUSE_PRESSED, 77, 77, InputEvent.BUTTON1_MASK, 1) ;
		mouse(MouseEvent.MOUSE_DRAGGED, 80, 79, InputEvent.BUTTON1_MASK, 0) ;
		mouse(MouseEvent.MOUSE_RELEASED, 80, 79, InputEvent.BUTTON1_MASK, 1) ;
		// Without the grid the drag of (3, 2) moves it exactly, from (75, 75) to (78, 77).
		assertEquals(new Point(78, 77), a.getLocn()) ;
	}

	@Test
	void doubleClickSelectsASubValueForCopyAndPaste() throws Exception {
		ItemGUI a = done("xs = [1, 2, 3]", LIST) ;
		// With LIST, element 1 spans x 118 to 148, so (128, 60) picks the value 2.
		select(128, 60) ;
		assertEquals("2", unparse(m.getLocator().getSelectedNode())) ;
		// only the selected box is drawn in the selection colour
		BufferedImage img = paint() ;
		// (118, 60) lies on the left edge of the selected box and (78, 60) on that of the first
		// box, which keeps its black border.
		assertEquals(Color.RED.getRGB(), img.getRGB(118, 60)) ;
		assertEquals(Color.BLACK.getRGB(), img.getRGB(78, 60)) ;
		click("Copy") ;
		// (168, 60) falls in element 2 (x 158 to 188), so Paste replaces the 3 with the copied 2.
		select(168, 60) ;
		click("Paste") ;
		assertEquals("xs = [1, 2, 2]", a.getSourceText()) ;
		// with the item selected (edit mode), Copy to Input goes back to input mode
		press(52, 52) ;
		// (88, 60) lies in element 0, whose text 1 Copy to Input then puts in the area.
		click(88, 60, InputEvent.BUTTON1_MASK, 2) ;
		paint() ;
		assertFalse(m.isInputMode()) ;
		edt(() -> pg.copyToInput()) ;
		assertEquals("1", area().getText()) ;
		assertTrue(m.isInputMode()) ;
		// Back in input mode no item is selected, so Delete item is disabled.
		assertFalse(find(AbstractButton.class, "Delete item").isEnabled()) ;
		// the first click of the double click clears the input area
		select(168, 60) ;
		edt(() -> area().setText("9")) ;
		edt(() -> pg.pasteFromInput()) ;
		// Paste from Input rewrites the source text and the item is recomputed; one Undo restores
		// the pasted 2.
		assertEquals("xs = [1, 2, 9]", a.getSourceText()) ;
		assertEquals("[1, 2, 9]", unparse(node(a))) ;
		click("Undo") ;
		assertEquals("xs = [1, 2, 2]", a.getSourceText()) ;
	}

	@Test
	void hyperlinkGoesToAnotherModuleAndBack() throws Exception {
		String comment = "Comment Black White (Format Serif 12 Black False False) " ;
		// The comment item's last style field names the target module; an empty name means going
		// back.
		done("-- to B", comment + "(Just \"ItemJobsB\")") ;
		edt(() -> pg.newModuleInter("ItemJobsB")) ;
		// done adds items to m, so m must be repointed at the new current module.
		m = (ModuleInterGUI) pg.getCurrentModule() ;
		done("-- back", comment + "(Just \"\")") ;
		edt(() -> pg.setCurrentModule("ItemJobs")) ;
		paint() ;
		// (85, 55) lies on the comment text of the first item, and pressing it follows the link.
		press(85, 55) ;
		assertEquals("ItemJobsB", pg.getCurrentModuleName()) ;
		paint() ;
		press(85, 55) ;
		assertEquals("ItemJobs", pg.getCurrentModuleName()) ;
	}

	@Test
	void backLinkWithNowhereToGoDoesNothing() throws Exception {
		done("-- back", "Comment Black White (Format Serif 12 Black False False) (Just \"\")") ;
		paint() ;
		// A back link with no earlier module leaves the current module as it is, and the handle
		// still selects the item.
		press(85, 55) ;
		assertEquals("ItemJobs", pg.getCurrentModuleName()) ;
		press(52, 52) ;
		assertSame(m.getItemList().get(0), m.getSelectedItem()) ;
	}

	@Test
	void editMenuRewritesTheValue() throws Exception {
		done("data P = P Int", "") ;
		done("instance Edit P where { edit v = [(\"Zero\", P 0), (\"Ten\", P 10)] }", "") ;
		ItemGUI p = done("p = P 5", DATA) ;
		// (88, 160) is inside the boxed field of the third item, which sits at y = 150.
		select(88, 160) ;
		// The right button opens a menu built from the labels of edit's pairs; choosing Ten writes
		// that value into the source.
		mouse(MouseEvent.MOUSE_PRESSED, 88, 160, InputEvent.BUTTON3_MASK, 1) ;
		JMenuItem ten = menuItem("Ten") ;
		edt(() -> ten.doClick()) ;
		// The chosen value is written back in parenthesised form.
		assertEquals("p = (P 10)", p.getSourceText()) ;
		assertEquals("", TestVital.errors(v)) ;
		click("Undo") ;
		assertEquals("p = P 5", p.getSourceText()) ;
	}

	@Test
	void adjusterFollowsTheRightButtonAsOneChange() throws Exception {
		done("data Q = Q Int", "") ;
		done("instance Adjust Q where { adjust v pt = case pt of { (x, y) -> Q x } }", "") ;
		ItemGUI q = done("q = Q 0", DATA) ;
		select(88, 160) ;
		mouse(MouseEvent.MOUSE_PRESSED, 100, 160, InputEvent.BUTTON3_MASK, 1) ;
		// The x passed to adjust is 50 less than the mouse x at each step: 100 → 50, 120 → 70, 130
		// → 80.
		assertEquals("q = (Q 50)", q.getSourceText()) ;
		mouse(MouseEvent.MOUSE_DRAGGED, 120, 160, InputEvent.BUTTON3_MASK, 0) ;
		assertEquals("q = (Q 70)", q.getSourceText()) ;
		mouse(MouseEvent.MOUSE_RELEASED, 130, 160, InputEvent.BUTTON3_MASK, 1) ;
		assertEquals("q = (Q 80)", q.getSourceText()) ;
		// Press, drag and release make one undoable change, so a single Undo returns to Q 0.
		click("Undo") ;
		assertEquals("q = Q 0", q.getSourceText()) ;
	}

	@Test
	void saveCloseAndReopenGiveTheSameItems() throws Exception {
		File file = new File("modules/ItemJobsSave.hs") ;
		try {
			edt(() -> pg.newModuleInter("ItemJobsSave")) ;
			m = (ModuleInterGUI) pg.getCurrentModule() ;
			done("-- Title\n-- more", "") ;
			ItemGUI b = done("xs = [1,\n-- 2,\n 3]", LIST) ;
			edt(() -> b.setShowValue(false)) ;
			edt(() -> pg.saveCurrentModule()) ;
			// After a version header, each item is saved as an --@item line (x, y, show value,
			// number of source lines: 2 and 3 here), an --@style line, then its source lines.
			assertEquals(List.of("-- Vital 2.1", "--@item 50 50 true 2", "--@style ", "-- Title", "-- more",
					"--@item 50 100 false 3", "--@style " + LIST, "xs = [1,", "-- 2,", " 3]"),
					Files.readAllLines(file.toPath())) ;
			// The list is taken before closing so the reopened items can be compared one by one.
			List before = m.getItemList() ;
			edt(() -> pg.closeModule()) ;
			edt(() -> pg.openModuleInter("ItemJobsSave")) ;
			List after = ((ModuleInterGUI) pg.getCurrentModule()).getItemList() ;
			assertEquals(before.size(), after.size()) ;
			for (int i = 0 ; i < after.size() ; i++) {
				ItemGUI x = (ItemGUI) before.get(i), y = (ItemGUI) after.get(i) ;
				assertEquals(x.getSourceText(), y.getSourceText()) ;
				assertEquals(x.getStyleText(), y.getStyleText()) ;
				assertEquals(x.getLocn(), y.getLocn()) ;
				assertEquals(x.getShowValue(), y.getShowValue()) ;
			}
			// The commented-out element 2 is skipped when read back, so the list evaluates to [1,
			// 3].
			assertEquals("[1, 3]", unparse(node((ItemGUI) after.get(1)))) ;
		} finally {
			// The module file is deleted even when an assertion fails.
			file.delete() ;
		}
	}

	// rules the jobs rest on

	@Test
	void commentsAreReadWithTheirFirstLine() throws Exception {
		ItemContent c = done("  -- Title line\n-- more", "").getItemContent() ;
		// Leading spaces and the line comment marker are stripped from the first line; block
		// delimiters are stripped likewise.
		assertEquals("Title line", ((ItemContentComment) c).getFirstLine()) ;
		assertEquals("Block", ((ItemContentComment) done("{- Block -}", "").getItemContent()).getFirstLine()) ;
		assertEquals("", TestVital.errors(v)) ;
	}

	@Test
	void textThatDoesNotParseIsPostedAndKept() throws Exception {
		ItemGUI a = done("x = = 1", "") ;
		// Unparsable text is kept as typed, drawn in red, and reloaded into the area when the item
		// is selected.
		assertEquals("x = = 1", a.getSourceText()) ;
		assertTrue(TestVital.errors(v).contains("Parse error")) ;
		assertTrue(count(paint(), Color.RED, 78, 50) > 0) ;
		press(52, 52) ;
		assertEquals("x = = 1", area().getText()) ;
	}

	@Test
	void badStylesFallBackToText() throws Exception {
		// Just 3 parses but is not a style: the value falls back to black text and Bad style is
		// posted.
		done("x = 7", "Just 3") ;
		assertTrue(count(paint(), Color.BLACK, 78, 50) > 0) ;
		assertTrue(TestVital.errors(v).contains("Bad style")) ;
		done("y = 7", "Text (") ;
		// A style that does not parse makes the row at y = 100 show red.
		assertTrue(count(paint(), Color.RED, 78, 100) > 0) ;
	}

	@Test
	void drawingErrorIsPostedOnceAndSelectionSurvives() throws Exception {
		// Mode 7 in FText, where the other styles use 2, makes drawing fail with unknown mode.
		done("xs = [1, 2]", "List (FText (Box 30 20 Black White) 7 (Format Monospaced 14 Black False False)) (40, 0)") ;
		select(88, 60) ;
		paint() ;
		String errors = TestVital.errors(v) ;
		assertTrue(errors.contains("unknown mode")) ;
		// Painted twice, in select and here, the message still appears exactly once.
		assertEquals(errors.indexOf("unknown mode"), errors.lastIndexOf("unknown mode")) ;
		// The failed drawing leaves the selection of element 0 in place.
		assertEquals("1", unparse(m.getLocator().getSelectedNode())) ;
	}
}
