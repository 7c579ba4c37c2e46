/*
 * Keeps the list of open modules and which one is current, and forwards menu commands, button
 * actions, mouse events, scrolling and painting to the current module; most editing calls act only
 * when that module is an interactive ModuleInterGUI. Modules join the list by being created,
 * opened by name, loaded as imports or added through addImportedModule, and closing the current
 * module makes the last remaining one current. recompile runs three passes in a fixed order:
 * transitive import loading, table building in every module, then code generation. A stack of
 * module names lets goBack return to an earlier module, and the view flags (code, grid, ruler,
 * no-eval) are shared state that modules read, with each setter asking Vital to redraw the
 * viewport.
 */
package gui;

import alvirio.Node;
import alvirio.PrimInstrTable;
import alvirio.Unparser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import syntax.StandardConstructors;
import syntax.StandardVarsTable;

import vital.Vital;
import vital.VitalException;

public final class ProgramGUI {// Begin class ProgramGUI


  public static final String PRELUDE_MODULE_NAME = "Prelude";
  public static final String PROGRAM_NAME = "Vital-2";

  private final Vital vital;
  private ModuleGUI currentModule;
  /**
   * Insertion order matters: closeModule makes the last element current, and lookupModuleName
   * returns the first module whose name matches.
   */
  private List moduleList = new ArrayList();

  private final PrimInstrTable primInstrTable = new PrimInstrTable();

  private boolean showCodeOption = false;
  private boolean showGrid = false;
  private boolean showRuler = false;

  private StandardConstructors standardConstructors;
  private StandardVarsTable standardVarsTable = new StandardVarsTable();

  /**
   * Both boolean nodes are created together on the first getNodeBool call and are then reused, so
   * checking nodeFalse alone is enough.
   */
  private Node nodeFalse = null;
  private Node nodeTrue = null;

  /**
   * Gives the suffix of the default name offered by newModuleInter(): the first call offers
   * "Main", the next "Main1", then "Main2", and so on.
   */
  private int newModuleCounter = 0;
  private int openModuleCounter = 0;

  /**
   * Program-internal clipboard holding the unparsed text of the last copied node; it stays null
   * until the first copy.
   */
  private String clipboard = null;
  /**
   * Last Graphics passed to display, returned by getGraphics; the new-module dialog resets it to
   * null.
   */
  private Graphics graphics;

  private boolean noEval;

  /**
   * Names pushed when a new module replaces the current one or by stackCurrentModuleName, and
   * popped by goBack and popModuleName.
   */
  private final Stack moduleNameStack = new Stack();

  private int scrollBarScaleFactor = 1;

  public ProgramGUI(Vital vital) {
    this.vital = vital;
  }

  public Vital getVital() {
    return vital;
  }

  /**
   * Asks for a name in a modal dialog, with the counter-based default preselected, then delegates
   * to newModuleInter(String). The counter advances even if the dialog is cancelled, and graphics
   * and noEval are reset whatever the outcome.
   */
  public void newModuleInter() {
    String name = "Main";
    int counter = newModuleCounter++;
    if (counter != 0) name += "" + counter;
    JOptionPane optionPane =
      new JOptionPane("Module name", JOptionPane.QUESTION_MESSAGE,
                      JOptionPane.OK_CANCEL_OPTION);
    optionPane.setWantsInput(true);
    optionPane.setInitialSelectionValue(name);
    JDialog dialog = optionPane.createDialog(null, "New module");
    dialog.show();
    dialog.dispose();
    name = (String)optionPane.getInputValue();
    // The dialog leaves the input value as the UNINITIALIZED_VALUE sentinel when no input was
    // confirmed, so it is compared by reference here.
    if (name == JOptionPane.UNINITIALIZED_VALUE)
      vital.announce("New module dialog cancelled");
    else
      newModuleInter(name.intern());
    graphics = null;
    noEval = false;
  }


  /**
   * Accepts only a non-empty name whose first character is an uppercase letter: "Main" passes,
   * while "main" or "" gives a warning. Duplicates are refused, and the outgoing module's name is
   * pushed so goBack can return to it.
   */
  public void newModuleInter(String name) {
    if (name.length() == 0 || Character.getType(name.charAt(0)) != Character.UPPERCASE_LETTER) {
      vital.popupWarning("Not a proper Haskell module name: " + name);
      return;
    }
    if (lookupModuleName(name) != null) {
      vital.postError("Module \"" + name +
                      "\" is already open!");
      return;
    }
    if (currentModule != null) {
      String nameCurrent = currentModule.getName();
      moduleNameStack.push(nameCurrent);
    }
    ModuleInterGUI module = ModuleInterGUI.mkModule(this,name);
    moduleList.add(module);
    currentModule = module;
    vital.announce("New module created");
    vital.refreshCode();
    currentModule.refreshScrollBars();
  }

  public void openModuleInter() {
    JOptionPane optionPane =
      new JOptionPane("Module name", JOptionPane.QUESTION_MESSAGE,
                      JOptionPane.OK_CANCEL_OPTION);
    optionPane.setWantsInput(true);
    JDialog dialog = optionPane.createDialog(null, "Open module");
    dialog.show();
    dialog.dispose();
    String name = (String)optionPane.getInputValue();
    if (name == JOptionPane.UNINITIALIZED_VALUE)
      vital.announce("Open module dialog cancelled");
    else
      openModuleInter(name.intern());
  }

  /**
   * Switches to the module if it is already open, and otherwise reads it in; if reading fails, a
   * warning is shown and the list and current module stay unchanged. Unlike newModuleInter, it
   * pushes nothing onto the name stack.
   */
  public void openModuleInter(String name) {
    if (name.length() == 0 || Character.getType(name.charAt(0)) != Character.UPPERCASE_LETTER) {
      vital.popupWarning("Not a proper Haskell module name: " + name);
      return;
    }
    ModuleGUI module = lookupModuleName(name);
    if (module == null) {
      try {
        module = ModuleInterGUI.readInModuleInter(this,name);
      }
      catch (VitalException e) {
        vital.popupWarning("Problem with opening module: " + name +
                           "\n" + e.getMessage());
        return;
      }
      moduleList.add(module);
      currentModule = module;
      vital.announce("Module \"" + name +
                     "\" opened");
    }
    else {
      currentModule = module;
      vital.announce("Switch to module \"" + name);
    }
    vital.refreshCode();
    currentModule.refreshScrollBars();
  }

  public void replicateModuleInter() {
    vital.warn("This operation is not yet implemented");
  }

  /**
   * The user is invited to save before the module is removed; the last module left in the list
   * then becomes current, or null once the list is empty. The name stack is not touched.
   */
  public final void closeModule() {
    if (currentModule == null)
      vital.warn("There is no current module to close!");
    else {
      currentModule.inviteUserToSaveModule();
      String name = currentModule.getName();
      int indexOfModule =  moduleList.indexOf(currentModule);
      moduleList.remove(indexOfModule);
      int size = moduleList.size();
      currentModule = size > 0 ? (ModuleGUI)moduleList.get(size - 1) : null;
      vital.announce("Module \"" + name +
                     "\" has been closed");
      vital.refreshCode();
    }
  }

  public final void saveCurrentModule() {
    if (currentModule == null)
      vital.warn("No module to save!");
    else
      try {
        currentModule.save();
      }
      catch (VitalException e) {
        vital.popupWarning("Problem with saving file:\n" +
                           e.getMessage());
      }
  }

  /**
   * The module is read once only as a test and the result is dropped; openModuleInter then reads
   * it again. If the test read fails, nothing is reported.
   */
  public void tryLoadingStartupModule() {
    String startupModuleName = vital.getStartupModuleName();
    try {
      // only checks that the startup module can be read
      ModuleInterGUI.readInModuleInter(this,startupModuleName);
    }
    catch (VitalException e) {
      return;
    }
    openModuleInter(startupModuleName);
  }

  /**
   * An unknown name is ignored silently, and only the controls are refreshed here, not the code.
   */
  public void setCurrentModule(String name) {
    ModuleGUI module = lookupModuleName(name);
    if (module == null) return;
    currentModule = module;
    vital.announce("Module \"" + name + "\" is now the current module");
    vital.refreshControls();
    currentModule.refreshScrollBars();
  }

  public void inviteUserToSaveModules() {
    Iterator iter = moduleList.iterator();
    while (iter.hasNext()) {
      ModuleGUI module = (ModuleGUI)iter.next();
      module.inviteUserToSaveModule();
    }
  }

  public void setShowCodeOption(boolean showCodeOption) {
    this.showCodeOption = showCodeOption;
    vital.refreshViewport();
  }

  public boolean getShowCodeOption() {
    return showCodeOption;
  }

  public void setShowGrid(boolean showGrid) {
    this.showGrid = showGrid;
    vital.refreshViewport();
  }

  public boolean getShowGrid() {
    return showGrid;
  }

  public void setShowRuler(boolean showRuler) {
    this.showRuler = showRuler;
    vital.refreshViewport();
  }

  public boolean getShowRuler() {
    return showRuler;
  }

  public boolean isCommandUndoable() {
    // The instanceof check in existsInteractiveCurrentModule is evaluated first, so the cast runs
    // only on a ModuleInterGUI.
    return existsInteractiveCurrentModule() && ((ModuleInterGUI)currentModule).isCommandUndoable();
  }

  /**
   * Callers must check isCommandUndoable first, because calling this in any other state throws an
   * Error.
   */
  public void undoCommand() {
    if (isCommandUndoable())
      ((ModuleInterGUI)currentModule).undoCommand();
    else
      throw new Error("ProgramGUI: Should not be possible to attempt Undo in this state");
  }

  public void copyToClipboard() {
    if (existsInteractiveCurrentModule()) {
      ModuleInterGUI module = (ModuleInterGUI)getCurrentModule();
      Node selectedNode = module.getLocator().getSelectedNode();
      if (selectedNode == null) {
        vital.warn("No valid selection available");
      }
      else {
        vital.announce("Copy to clipboard");
        // The text goes into this object's clipboard field, so pasteFromClipboard can later hand
        // it to a module.
        clipboard = Unparser.unparse(selectedNode,module);
      }
    }
    else vital.warn("No module to copy from!");
  }

  public void copyToInput() {
    if (existsInteractiveCurrentModule()) {
      ModuleInterGUI module = (ModuleInterGUI)getCurrentModule();
      Node selectedNode = module.getLocator().getSelectedNode();
      if (selectedNode == null)
        vital.warn("No valid selection available");
      else {
        vital.announce("Copy to Input field");
        String s = Unparser.unparse(selectedNode,module);
        // Copying to the input field also clears the selection; the controls are refreshed for
        // input mode before the text is put in the input field.
        module.setSelectedItem(null);
        module.setInputMode();
        vital.refreshControls();
        vital.setInputText(s);
      }
    }
    else vital.warn("No module to copy from!");
  }

  /**
   * Needs both a selected node in the current module and a non-null clipboard; each missing
   * condition gives its own warning.
   */
  public void pasteFromClipboard() {
    if (existsInteractiveCurrentModule()) {
      ModuleInterGUI module = (ModuleInterGUI)getCurrentModule();
      if (module.getLocator().getSelectedNode() == null)
        vital.warn("No valid selection point defined");
      else if (clipboard != null) {
        vital.announce("Paste from clipboard");
        module.pasteFromClipboard(clipboard);
      }
      else vital.warn("Clipboard is empty");
    }
    else vital.warn("No module to paste into!");
  }

  /**
   * Reuses the module's clipboard-paste path with the input field text instead; that text is not
   * checked for being empty.
   */
  public void pasteFromInput() {
    if (existsInteractiveCurrentModule()) {
      ModuleInterGUI module = (ModuleInterGUI)getCurrentModule();
      if (module.getLocator().getSelectedNode() == null)
        vital.warn("No valid selection point defined");
      else {
        vital.announce("Paste from input");
        module.pasteFromClipboard(vital.getInputText());
      }
    }
    else vital.warn("No module to paste into!");
  }

  public void showStyleDialog() {
    if (currentModule != null)
      currentModule.showStyleDialog();
    else
      vital.warn("No current module!");
  }

  public void moveDown(boolean down) {
    if (existsInteractiveCurrentModule()) {
      ((ModuleInterGUI)currentModule).moveDown(down);
      // The viewport is redrawn here because the module call alone does not trigger a repaint in
      // this method.
      vital.refreshViewport();
    }
    else vital.warn("No interactive current module!");
  }

  public ModuleGUI getCurrentModule() {
    return currentModule;
  }

  public String getName() {
    return PROGRAM_NAME;
  }

  public void warn(String warning) {
    vital.warn(warning);
  }

  public void postError(String message) {
    vital.postError(message);
  }

  public String getCurrentModuleName() {
    return currentModule != null ? currentModule.getName() : null;
  }

  public boolean existsInteractiveCurrentModule() {
    return currentModule != null && currentModule instanceof ModuleInterGUI;
  }

  /**
   * Returns the field itself, not a copy, so changes made by callers alter the program's module
   * list.
   */
  public List getModuleList() {
    return moduleList;
  }

  public List getModuleNameList() {
    List nameList = new ArrayList();
    Iterator iter = moduleList.iterator();
    while (iter.hasNext()) {
      ModuleGUI module = (ModuleGUI)iter.next();
      nameList.add(module.getName());
    }
    return nameList;
  }

  /**
   * Linear search by equals; returns null when no open module has the name.
   */
  public ModuleGUI lookupModuleName(String moduleName) {
    Iterator iter = moduleList.iterator();
    while (iter.hasNext()) {
      ModuleGUI module = (ModuleGUI)iter.next();
      if (module.getName().equals(moduleName)) return module;
    }
    return null;
  }

  /**
   * Appends directly, without the name check, duplicate check or change of current module that
   * newModuleInter performs.
   */
  public void addImportedModule(ModuleGUI module) {
    moduleList.add(module);
  }

  public ModuleGUI lookupPrelude() {
    return lookupModuleName(PRELUDE_MODULE_NAME);
  }

  public void setStandardConstructors(StandardConstructors standardConstructors) {
    this.standardConstructors = standardConstructors;
  }

  public StandardConstructors getStandardConstructors() {
    return standardConstructors;
  }

  public StandardVarsTable getStandardVarsTable() {
    return standardVarsTable;
  }

  public Graphics getGraphics() {
    return graphics;
  }

  public void setNoEval(boolean noEval) {
    this.noEval = noEval;
    vital.refreshViewport();
  }

  public boolean getNoEval() {
    return noEval;
  }

  /**
   * Each pass runs over the whole list, so modules that loadImports adds are also included in
   * table building and code generation.
   */
  public void recompile() {
    loadImports();
    buildTables();
    generateCode();
  }

  /**
   * Works as a growing worklist. It starts with Prelude (if any module is open) plus every open
   * module's imports, and each newly loaded module appends its own imports. For example, if Main
   * imports A and A imports B, the list starts as [Prelude, A]; loading A appends B, and B is
   * loaded when the index reaches it. Names that are already open are skipped, which stops import
   * cycles, and a name that failed to load is tried again if it appears later in the list.
   */
  void loadImports() {
    List list = new ArrayList();
    if (!moduleList.isEmpty())
      list.add(PRELUDE_MODULE_NAME);
    Iterator iter = moduleList.iterator();
    while (iter.hasNext()) {
      ModuleGUI module = (ModuleGUI)iter.next();
      list.addAll(module.getImportedModuleNames());
    }
    int index = 0;
    while (index < list.size()) {
      String moduleName = (String)list.get(index++);
      ModuleGUI module = lookupModuleName(moduleName);
      if (module == null) {
        try {
          module = ModuleGUI.readInModule(this,moduleName);
        }
        catch (VitalException e) {
          vital.postError("Module " + moduleName +
                          " could not be loaded (" + e.getMessage() + ")");
       // After reporting the error, the loop goes on with the next name, so one bad import does
       // not stop the others loading.
       continue;
        }
        if (module != null) {
          moduleList.add(module);
          list.addAll(module.getImportedModuleNames());
        }
        else
          vital.warn("Module " + moduleName +
                     " caused problems (could not be loaded)");
      }
    }
  }

  void buildTables() {
    Iterator iter = moduleList.iterator();
    while (iter.hasNext()) {
      ModuleGUI module = (ModuleGUI)iter.next();
      module.buildTables();
    }
  }

  /**
   * Resets the searchFlag of every open module.
   */
  void clearSearchFlags() {
    Iterator iter = moduleList.iterator();
    while (iter.hasNext()) {
      ModuleGUI module = (ModuleGUI)iter.next();
      module.searchFlag = false;
    }
  }

  void generateCode() {
    Iterator iter = moduleList.iterator();
    while (iter.hasNext()) {
      ModuleGUI module = (ModuleGUI)iter.next();
      module.generateCode();
    }
  }

  public final PrimInstrTable getPrimInstrTable() {
    return primInstrTable;
  }

  /**
   * Returns the shared false or true node, creating both on first use.
   */
  public final Node getNodeBool(boolean value) {
    if (nodeFalse == null) {
      nodeFalse = Node.mkNodeBool(this,false);
      nodeTrue = Node.mkNodeBool(this,true);
    }
    return value ? nodeTrue : nodeFalse;
  }

  /**
   * Button actions are ignored when there is no interactive current module.
   */
  public void doneButtonAction(String programText, String styleText) {
    if (existsInteractiveCurrentModule())
      ((ModuleInterGUI)currentModule).doneButtonAction(programText,styleText);
  }

  public void deleteButtonAction() {
    if (existsInteractiveCurrentModule())
      ((ModuleInterGUI)currentModule).deleteButtonAction();
  }

  public void cancelButtonAction() {
    if (existsInteractiveCurrentModule())
      ((ModuleInterGUI)currentModule).cancelButtonAction();
  }

  public void setQuantisation(boolean on) {
    if (existsInteractiveCurrentModule())
      ((ModuleInterGUI)currentModule).setQuantisation(on);
  }

  public boolean getQuantisation() {
    return existsInteractiveCurrentModule() &&
           ((ModuleInterGUI)currentModule).getQuantisation();
  }

  public void setShowValue(boolean on) {
    if (existsInteractiveCurrentModule())
      ((ModuleInterGUI)currentModule).setShowValue(on);
  }

  public void mousePressed(MouseEvent event) {
    if (currentModule != null)
      currentModule.mousePressed(event);
  }

  public void mouseDragged(MouseEvent event) {
    if (currentModule != null)
      currentModule.mouseDragged(event);
  }
  
  public void mouseReleased(MouseEvent event) {
    if (currentModule != null)
      currentModule.mouseReleased(event);
  }
  
  public void mouseWheelMoved(MouseWheelEvent event) {
    if (currentModule != null)
      currentModule.mouseWheelMoved(event);
  }
  
  public void display(Graphics g, int width, int height) {
    // Stored so getGraphics can hand out the most recent drawing context.
    graphics = g;
    if (currentModule == null)
      displaySplashScreen(g,width,height);
    else
      currentModule.display(g,width,height);
  }


  private static final Color SPLASH_SCREEN_BG_COLOUR = Color.BLUE;
  private static final Color SPLASH_SCREEN_TEXT_COLOUR= Color.GRAY;
  private static final String SPLASH_SCREEN_FONT_NAME = Font.MONOSPACED;
  private static final int SPLASH_SCREEN_FONT_STYLE = Font.BOLD;
  private static final Color SPLASH_SCREEN_LINE_COLOUR = Color.GRAY;

  /**
   * Fills the area with the background colour and draws both diagonals from corner to corner.
   */
  void displaySplashScreen(Graphics g, int width, int height) {
    g.setColor(SPLASH_SCREEN_BG_COLOUR);
    g.fillRect(0,0,width,height);
    g.setColor(SPLASH_SCREEN_LINE_COLOUR);
    g.drawLine(0,0,width,height);
    g.drawLine(width,0,0,height);
  }

  public void resetOffset() {
    if (currentModule != null)
      currentModule.resetOffset();
  }

  public void displayPerspectiveView() {
    if (existsInteractiveCurrentModule())
      ((ModuleInterGUI)currentModule).displayPerspectiveView();
  }

  /**
   * Pushes null when there is no current module.
   */
  public final void stackCurrentModuleName() {
    String nameString = getCurrentModuleName();
    moduleNameStack.push(nameString);
  }

  public final String popModuleName() {
    return !moduleNameStack.empty() ? (String)moduleNameStack.pop() : null;
  }

  /**
   * Does nothing when the stack is empty. Because openModuleInter pushes nothing, repeated calls
   * walk back through earlier modules one at a time.
   */
  public final void goBack() {
    if (moduleNameStack.empty())
      return;
    String nextNameString = (String)moduleNameStack.pop();
    openModuleInter(nextNameString);
  }

  public final boolean moduleNameStackEmpty() {
    return moduleNameStack.empty();
  }

  public final Point getCurrentMouseLocn() {
    return vital.getCurrentMouseLocn();
  }

  public final boolean getCurrentMouseButtonState() {
    return vital.getCurrentMouseButtonState();
  }

  public final void scrollBarHAdjust(int value) {
    if (currentModule != null)
      currentModule.scrollBarHAdjust(value);
  }

  public final void scrollBarVAdjust(int value) {
    if (currentModule != null)
      currentModule.scrollBarVAdjust(value);
  }

  public final void refreshScrollBars() {
    if (currentModule != null)
      currentModule.refreshScrollBars();
  }

  final int getScrollBarScaleFactor() {
    return scrollBarScaleFactor;
  }

  /**
   * The current module's scroll bars are refreshed at once so they use the new factor.
   */
  public final void setScrollBarScaleFactor(int factor) {
    scrollBarScaleFactor = factor;
    refreshScrollBars();
  }

  public final int getCurrentMagnification() {
    return vital.getMagnification();
  }

}// End class ProgramGUI
