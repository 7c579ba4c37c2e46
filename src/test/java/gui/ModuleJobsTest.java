/*
 * Drives the module commands of the main frame as a user would: menu items are found by menu and
 * item text in the frame's menu bar, mouse events go straight to the workspace viewport, and modal
 * dialogs are answered by polling for a showing option pane. Commands that open a modal dialog are
 * queued with invokeLater so the test thread stays free to answer it. Each test gets a fresh
 * program from TestVital.start and stops it afterwards. The library module written once before all
 * tests, and the module files the tests save, are deleted after all tests.
 */
package gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import style.ModuleStyle;
import syntax.String2;
import vital.InnerViewport;
import vital.TestVital;
import vital.Vital;

/** The module jobs of the File, Window and Options menus, scrolling, Back, Origin and Undo. */
class ModuleJobsTest {

  // a library module with an export list; g is not exported
  private static final File LIB = new File("lib/CoreLib.hs");

  private Vital vital;

  /**
   * Writes the library once for the whole class; its export list names f and h, so g is reachable
   * only inside the module.
   */
  @BeforeAll
  static void writeLibrary() throws Exception {
    Files.writeString(LIB.toPath(),
        "module CoreLib (f, h) where {\nf = 1 ;\ng = 2 ;\nh = 3\n}\n");
  }

  @AfterAll
  static void deleteFiles() {
    LIB.delete();
    // Removes the files that tests save or write under modules, so a later run starts without
    // them.
    for (String s : new String[] {"CoreSave", "CoreRel", "CoreBadHdr"})
      new File("modules/" + s + ".hs").delete();
  }

  @BeforeEach
  void start() throws Exception { vital = TestVital.start(); }

  @AfterEach
  void stop() throws Exception { TestVital.stop(vital); }

  private ProgramGUI pg() { return vital.getProgramGUI(); }

  private ModuleInterGUI current() { return (ModuleInterGUI) pg().getCurrentModule(); }

  /**
   * Walks only menus whose text matches, and only that menu's items; getItem answers null for
   * entries that are not menu items, such as separators, hence the null check. Answers null when
   * nothing matches.
   */
  private JMenuItem menuItem(String menu, String item) {
    JMenuBar bar = vital.getVitalFrame().getJMenuBar();
    for (int i = 0; i < bar.getMenuCount(); i++) {
      JMenu m = bar.getMenu(i);
      for (int j = 0; m.getText().equals(menu) && j < m.getItemCount(); j++)
        if (m.getItem(j) != null && m.getItem(j).getText().equals(item)) return m.getItem(j);
    }
    return null;
  }

  private void menu(String menu, String item) throws Exception {
    TestVital.edt(() -> menuItem(menu, item).doClick());
  }

  /** Chooses a menu item whose command opens a modal dialog; the test then answers it. */
  private void menuLater(String menu, String item) {
    // invokeLater returns at once, so the modal dialog opened by the command does not block the
    // test thread, which then calls answer.
    SwingUtilities.invokeLater(() -> menuItem(menu, item).doClick());
  }

  private JButton button(String text) {
    return (JButton) TestVital.find(vital.getVitalFrame(), JButton.class, text);
  }

  /** Waits for a modal option pane, returns its message, types the text (if any), presses the button. */
  private static String answer(String text, String buttonText) throws Exception {
    // Polls up to 200 times with a 50 ms pause, about ten seconds in all, and answers null if no
    // pane appears.
    for (int n = 0; n < 200; n++) {
      final String[] message = new String[1];
      TestVital.edt(() -> {
        for (Window w : Window.getWindows()) {
          JOptionPane p = w instanceof JDialog && w.isShowing()
              ? (JOptionPane) TestVital.find((JDialog) w, JOptionPane.class, null) : null;
          // Once a pane has been handled in this poll, later windows are skipped, so one call
          // answers at most one dialog.
          if (p == null || message[0] != null) continue;
          message[0] = String.valueOf(p.getMessage());
          // A null text leaves the pane's field alone, for message panes that have none.
          if (text != null) ((JTextField) TestVital.find(p, JTextField.class, null)).setText(text);
          ((JButton) TestVital.find(p, JButton.class, buttonText)).doClick();
        }
      });
      if (message[0] != null) return message[0];
      Thread.sleep(50);
    }
    return null;
  }

  private Component viewport() {
    return TestVital.find(vital.getVitalFrame(), InnerViewport.class, null);
  }

  private void mouse(int id, int x, int y, int clicks) throws Exception {
    Component c = viewport();
    // A drag carries NOBUTTON, as AWT drag events do; press and release name BUTTON1. The event
    // time is 0.
    TestVital.edt(() -> c.dispatchEvent(new MouseEvent(c, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y,
        clicks, false, id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1)));
  }

  private JScrollBar scrollBar(int orientation) {
    // The scroll bars are siblings of the viewport in its parent container.
    Component c = viewport().getParent();
    for (Component s : ((java.awt.Container) c).getComponents())
      if (s instanceof JScrollBar && ((JScrollBar) s).getOrientation() == orientation)
        return (JScrollBar) s;
    return null;
  }

  private void newModule(String name) throws Exception {
    TestVital.edt(() -> pg().newModuleInter(name));
  }

  private void done(String source) throws Exception {
    TestVital.edt(() -> pg().doneButtonAction(source, ""));
  }

  private List items() { return current().getItemList(); }

  private String source(int i) { return ((ItemGUI) items().get(i)).getSourceText(); }

  private void selectItem(int i) throws Exception {
    // Pressing 2 pixels inside the item's top-left corner lands on its box, which selects the
    // item.
    java.awt.Point p = ((ItemGUI) items().get(i)).getLocn();
    mouse(MouseEvent.MOUSE_PRESSED, p.x + 2, p.y + 2, 1);
    mouse(MouseEvent.MOUSE_RELEASED, p.x + 2, p.y + 2, 1);
  }

  @Test
  void newModuleChecksTheName() throws Exception {
    menuLater("File", "New module");
    // The first pane asks for the module name; answering CoreNew creates and selects the module.
    assertEquals("Module name", answer("CoreNew", "OK"));
    TestVital.edt(() -> {});
    assertEquals("CoreNew", pg().getCurrentModuleName());
    assertEquals("New module created", TestVital.status(vital));

    menuLater("File", "New module");
    answer("lower", "OK");
    // A name starting in lower case gives a second pane with the error, and no module is made.
    assertEquals("Not a proper Haskell module name: lower", answer(null, "OK"));
    assertNull(pg().lookupModuleName("lower"));

    newModule("CoreNew");
    // Opening a module by a name already open reports an error and keeps a single entry in the
    // name list.
    assertTrue(TestVital.errors(vital).contains("Module \"CoreNew\" is already open!"));
    assertEquals(1, pg().getModuleNameList().stream().filter(n -> n.equals("CoreNew")).count());
  }

  @Test
  void openReportsABadHeader() throws Exception {
    // A module file whose header the reader rejects; opening it warns with that header and leaves
    // no current module.
    Files.writeString(new File("modules/CoreBadHdr.hs").toPath(), "-- Vital 1.0\n");
    menuLater("File", "Open module");
    answer("CoreBadHdr", "OK");
    String warning = answer(null, "OK");
    assertTrue(warning.contains("Bad header: -- Vital 1.0"), warning);
    assertNull(pg().getCurrentModule());
  }

  @Test
  void aSavedModuleNotInLibIsImportedFromModules() throws Exception {
    newModule("CoreSave");
    done("x = 1");
    // a save that fails (the file is a folder) leaves the module unsaved
    File dir = new File("modules/CoreSave.hs");
    // A folder at the module's path makes the save fail, so the module still counts as changed
    // when it is closed.
    dir.mkdir();
    menu("File", "Save module");
    dir.delete();
    menuLater("File", "Close module");
    // Answering Yes to the close question saves the module, so the file exists once the folder is
    // gone.
    assertTrue(answer(null, "Yes").contains("save the changes you made to CoreSave"));
    TestVital.edt(() -> {});
    assertTrue(new File("modules/CoreSave.hs").isFile());
    assertNull(pg().lookupModuleName("CoreSave"));
    newModule("CoreImpI");
    // CoreSave is not under lib, so the import loads it from modules as an interactive module, and
    // x resolves to that module.
    done("import CoreSave");
    ModuleGUI imported = pg().lookupModuleName("CoreSave");
    assertTrue(imported instanceof ModuleInterGUI);
    assertSame(imported, current().extendedLookup(String2.makeUnqual("x")).getModuleGUI());
  }

  @Test
  void closeMakesTheLastModuleCurrentAndCloseAllEmptiesTheProgram() throws Exception {
    newModule("CoreC1");
    newModule("CoreC2");
    menu("File", "Close module");
    assertEquals("Module \"CoreC2\" has been closed", TestVital.status(vital));
    // the Prelude was loaded after CoreC1, so it is now the last module
    assertEquals(List.of("CoreC1", "Prelude"), pg().getModuleNameList());
    assertEquals("Prelude", pg().getCurrentModuleName());
    menu("File", "Close all modules");
    assertEquals("All modules have been closed", TestVital.status(vital));
    assertNull(pg().getCurrentModule());
    assertTrue(pg().getModuleList().isEmpty());
  }

  @Test
  void reloadReadsTheCurrentModuleAgain() throws Exception {
    newModule("CoreRel");
    done("x = 1");
    menu("File", "Save module");
    done("y = 2");
    menuLater("File", "Reload all modules");
    // Answering No drops the unsaved y = 2; reload reads the saved file, which holds only x = 1.
    assertTrue(answer(null, "No").contains("save the changes you made to CoreRel"));
    TestVital.edt(() -> {});
    assertEquals("All modules reloaded", TestVital.status(vital));
    assertEquals("CoreRel", pg().getCurrentModuleName());
    assertEquals(1, items().size());
    // with a library module current, the program is reloaded empty
    menu("Window", "Prelude");
    menuLater("File", "Reload all modules");
    TestVital.edt(() -> {});
    assertEquals("All modules reloaded", TestVital.status(vital));
    assertNull(pg().getCurrentModule());
  }

  @Test
  void windowMenuAndBackSwitchModules() throws Exception {
    newModule("CoreW1");
    newModule("CoreW2");
    assertTrue(button("Back").isEnabled());
    // The current module's entry in the Window menu carries a trailing star.
    menu("Window", "CoreW2 *");
    assertEquals("Module \"CoreW2\" is now the current module", TestVital.status(vital));
    menu("Window", "CoreW1");
    assertEquals("CoreW1", pg().getCurrentModuleName());
    assertEquals("Module \"CoreW1\" is now the current module", TestVital.status(vital));
    menu("Window", "CoreW2");
    // Back returns to CoreW1, the module current before the last switch, and is then disabled.
    TestVital.edt(() -> button("Back").doClick());
    assertEquals("CoreW1", pg().getCurrentModuleName());
    assertFalse(button("Back").isEnabled());
  }

  @Test
  void dragWheelScrollBarsAndOriginMoveTheWorkspace() throws Exception {
    newModule("CoreS");
    JScrollBar h = scrollBar(JScrollBar.HORIZONTAL), v = scrollBar(JScrollBar.VERTICAL);
    // Dragging from (300, 300) to (250, 220) moves the workspace by (-50, -80); the scroll bars
    // show the negated offset, 50 and 80.
    mouse(MouseEvent.MOUSE_PRESSED, 300, 300, 1);
    mouse(MouseEvent.MOUSE_DRAGGED, 250, 220, 0);
    mouse(MouseEvent.MOUSE_RELEASED, 250, 220, 1);
    MCVector offset = current().getMCWorkspaceOffset();
    assertEquals(new java.awt.Point(-50, -80), offset.getVector());
    assertEquals(50, h.getValue());
    assertEquals(80, v.getValue());

    Component c = viewport();
    // Three wheel units down move the offset by 30, from -80 to -110, and the vertical bar follows
    // to 110.
    TestVital.edt(() -> c.dispatchEvent(new MouseWheelEvent(c, MouseEvent.MOUSE_WHEEL, 0, 0, 10, 10,
        0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1)));
    assertEquals(-110, offset.getY());
    assertEquals(110, v.getValue());

    // Setting a bar moves the workspace the other way: a horizontal value of 300 gives an x offset
    // of -300.
    TestVital.edt(() -> h.setValue(300));
    assertEquals(-300, offset.getX());

    TestVital.edt(() -> button("Origin").doClick());
    assertEquals(new java.awt.Point(0, 0), offset.getVector());
    assertEquals(0, h.getValue());
    assertEquals(0, v.getValue());

    // The extended bars have a maximum of 4000.
    menu("Options", "Extended scroll bars");
    assertEquals(4000, h.getMaximum());
  }

  @Test
  void gridAndRulerAreDrawn() throws Exception {
    newModule("CoreG");
    ModuleStyle s = ModuleStyle.getDefault();
    BufferedImage before = TestVital.paint(vital, 450, 300);
    // (100, 120) and (225, 40) are plain background before the options; after them they take the
    // grid and ruler colours.
    assertEquals(s.getWorkspaceBgColor().getRGB(), before.getRGB(100, 120));
    assertEquals(s.getWorkspaceBgColor().getRGB(), before.getRGB(225, 40));
    menu("Options", "Show grid");
    menu("Options", "Show ruler");
    BufferedImage after = TestVital.paint(vital, 450, 300);
    assertEquals(s.getGridColor().getRGB(), after.getRGB(100, 120));
    assertEquals(s.getRulerColor().getRGB(), after.getRGB(225, 40));
  }

  @Test
  void importedLibraryModuleIsShownReadOnly() throws Exception {
    newModule("CoreImp");
    done("import CoreLib");
    // A module imported from lib is loaded as a ModuleNormGUI, not an interactive module.
    assertTrue(pg().lookupModuleName("CoreLib") instanceof ModuleNormGUI);
    menu("Window", "CoreLib");
    assertEquals("CoreLib", pg().getCurrentModuleName());
    assertFalse(menuItem("File", "Save module").isEnabled());
    // The second menu of the bar is disabled while the library module is current, as is Save
    // module.
    assertFalse(vital.getVitalFrame().getJMenuBar().getMenu(1).isEnabled());
    ModuleStyle s = ModuleStyle.getDefault();
    BufferedImage image = TestVital.paint(vital, 450, 300);
    int text = 0;
    // Counts pixels in the program colour across the top lines of source; more than 50 shows the
    // source text is drawn.
    for (int x = 0; x < 300; x++)
      for (int y = 0; y < s.getProgramOriginY() + 5 * s.getLinePitch(); y++)
        if (image.getRGB(x, y) == s.getProgramColor().getRGB()) text++;
    assertTrue(text > 50, "source text drawn");
    mouse(MouseEvent.MOUSE_PRESSED, 100, 100, 1);
    mouse(MouseEvent.MOUSE_DRAGGED, 100, 60, 0);
    // Dragging still scrolls a read-only module: moving up 40 pixels gives a y offset of -40.
    assertEquals(-40, pg().getCurrentModule().getMCWorkspaceOffset().getY());
  }

  @Test
  void importHonoursTheExportList() throws Exception {
    newModule("CoreImp");
    done("import CoreLib");
    done("y = f");
    // f is exported and resolves without error; g is outside the export list and is unbound.
    assertEquals("", TestVital.errors(vital));
    done("z = g");
    assertTrue(TestVital.errors(vital).contains("Unbound variable: g"), TestVital.errors(vital));
  }

  @Test
  void lookupRules() throws Exception {
    newModule("CoreImp");
    done("import CoreLib");
    done("h = 7");
    ModuleGUI main = pg().getCurrentModule(), lib = pg().lookupModuleName("CoreLib"),
        prelude = pg().lookupPrelude();
    // own module first, then the imports
    assertSame(main, main.extendedLookup(String2.makeUnqual("h")).getModuleGUI());
    // a qualified name only looks in the module it names
    assertSame(lib, main.extendedLookup(String2.makeQual("CoreLib.h")).getModuleGUI());
    // The Prelude has no f, so the qualified name fails even though CoreLib has one.
    assertNull(main.extendedLookup(String2.makeQual("Prelude.f")));
    // names outside the export list are not found qualified either
    assertNull(main.extendedLookup(String2.makeQual("CoreLib.g")));
    // the Prelude imports itself: the search still ends
    assertNull(prelude.extendedLookup(String2.makeUnqual("noSuchName")));
    // Type names found through the imports resolve to the Prelude's Bool; an unknown class answers
    // null.
    assertSame(prelude, main.extendedDataTypeLookup(String2.makeUnqual("Bool")).getModuleGUI());
    assertNull(main.extendedTypeClassLookup(String2.makeUnqual("NoClass")));
  }

  @Test
  void undoRevertsAddDeleteAndChange() throws Exception {
    newModule("CoreU");
    assertFalse(menuItem("Edit", "Undo").isEnabled());
    done("x = 1");
    assertTrue(menuItem("Edit", "Undo").isEnabled());
    // Undo of the only add empties the module, returns to input mode and leaves nothing more to
    // undo.
    menu("Edit", "Undo");
    assertEquals(0, items().size());
    assertTrue(current().isInputMode());
    assertFalse(menuItem("Edit", "Undo").isEnabled());

    done("x = 1");
    // select the item by pressing on its box, then delete it
    selectItem(0);
    assertFalse(current().isInputMode());
    TestVital.edt(() -> pg().deleteButtonAction());
    assertEquals(0, items().size());
    // Undo of a delete restores the item in input mode with no selection.
    menu("Edit", "Undo");
    assertEquals(1, items().size());
    assertTrue(current().isInputMode());
    assertNull(current().getSelectedItem());

    selectItem(0);
    done("x = 2");
    assertEquals("x = 2", source(0));
    // Done on a selected item changes its source; undo restores the old text and keeps that item
    // selected.
    TestVital.edt(() -> button("Undo").doClick());
    assertEquals("x = 1", source(0));
    assertSame(items().get(0), current().getSelectedItem());
  }
}
