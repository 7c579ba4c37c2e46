/*
 * Acts as the hub of the program. It owns the ProgramGUI, the VitalFrame, the error dialog and the
 * file system, and most methods simply forward a call to one of them. main builds the instance,
 * compiles with refreshCode, and then queues the startup module load on the Swing event thread.
 * Module switches queued by setNextModuleName take effect on the next mouse release.
 * closeAllModules and reloadAllModules discard the current ProgramGUI and build a new one, so
 * every forwarding method reaches whichever instance is current.
 */
package vital;

import gui.ModuleGUI;
import gui.ProgramGUI;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.BufferedReader;
import java.io.PrintWriter;
import java.util.List;

import javax.sound.midi.Sequence;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class Vital
  {
  /**
   * This module is loaded at start whenever main is not given exactly one argument.
   */
  private static final String STARTUP_MODULE_NAME = "Startup";

  /**
   * closeAllModules and reloadAllModules replace this field wholesale. Each forwarding method
   * reads the field afresh, so it acts on the new instance.
   */
  private ProgramGUI programGUI;
  private VitalFrame vf;
  private ErrorDialog errorDialog;
  /**
   * Built during field initialisation, before the constructor body runs. Its constructor probes
   * the local lib directory and the class path once, and those results decide every later file
   * access.
   */
  private VitalFileSystem vitalFileSystem = new VitalFileSystem();

  /**
   * null means no switch is pending, and the empty string means return to the parent module.
   */
  private String nextModuleName; // used for queuing a switch from one module to another
  private String startupModuleName;

  /**
   * vf must be assigned before the ErrorDialog is made, because the dialog is given the frame.
   */
  private Vital()
    {
    programGUI = new ProgramGUI(this);
    vf = new VitalFrame(this);
    errorDialog = new ErrorDialog(vf);
    }

  public static void main (String[] arg)
    {
    final Vital vital = new Vital(); // note: must be final cos inner class uses later
    // With zero arguments or more than one, the default name is used. For example, a single
    // argument "Demo" makes Demo the startup module.
    vital.startupModuleName = arg.length == 1 ? arg[0] : STARTUP_MODULE_NAME;
    // Compiles the new, empty program and refreshes the bars so the window is consistent before
    // any module is loaded.
    vital.refreshCode();
    // the startup module is loaded later, so that the setting up done above can complete first.
    SwingUtilities.invokeLater
      ( new Runnable() { public void run() { vital.getProgram().tryLoadingStartupModule(); } } );
    }

  public ProgramGUI getProgram() { return programGUI; }

  public ProgramGUI getProgramGUI() { return programGUI; }

  public VitalFrame getVitalFrame() { return vf; }

  // === MAIN FUNCTIONS ===

  public void quit()
    {
    // The user is offered a save before the JVM exits.
    programGUI.inviteUserToSaveModules();
    System.exit(0);
    }

  // ---------------------------------------------
  // NOTE: most of the following functions operate by calling the corresponding function of the
  //       same name in ProgramGUI.
  // ---------------------------------------------

  final void newModuleInter() { programGUI.newModuleInter(); }

  public final void openModuleInter(String moduleName)
    {
    programGUI.openModuleInter(moduleName);
    }

  final void openModuleInter() { programGUI.openModuleInter(); }

  final void replicateModuleInter() { programGUI.replicateModuleInter(); }

  final void saveCurrentModule() { programGUI.saveCurrentModule(); }

  final void closeModule() { programGUI.closeModule(); }

  final void closeAllModules()
    {
    programGUI.inviteUserToSaveModules();
    // A fresh ProgramGUI holds no modules, which is how the close is done. refreshCode then
    // recompiles and redraws against the new instance.
    programGUI = new ProgramGUI(this);
    announce("All modules have been closed");
    refreshCode();
    }

  final void reloadAllModules()
    {
    // The name is captured before the ProgramGUI is replaced, because the new instance has no
    // current module to ask.
    String currentModuleName;
    if (existsInteractiveCurrentModule())
      currentModuleName = getCurrentModuleName();
    else
      currentModuleName = "";
    // Saving is offered only after the name has been read. After the next line the old modules are
    // no longer reachable from here.
    programGUI.inviteUserToSaveModules();
    programGUI = new ProgramGUI(this);
    if (currentModuleName.length() > 0)
      programGUI.openModuleInter(currentModuleName);
    else // no interactive module was current: the new, empty program is shown
      refreshCode();
    // This announcement follows whichever branch ran, so it appears whether or not a module was
    // reopened.
    announce("All modules reloaded");
    } // reloadAllModules

  final void moveDown(boolean down)
    {
    // The viewport is refreshed after the move so that the display shows the new position.
    programGUI.moveDown(down);
    refreshViewport();
    } // moveDown

  final void displayProgram(Graphics graphics, int width, int height)
    {
    if (programGUI != null)
      programGUI.display(graphics, width, height);
    }

  final void mousePressed(MouseEvent mouseEvent) { programGUI.mousePressed(mouseEvent); }

  final void mouseReleased(MouseEvent mouseEvent)
    {
    programGUI.mouseReleased(mouseEvent);
    // The pending switch is handled only after programGUI has processed the release, and it is
    // cleared afterwards so that it fires once. For example, after setNextModuleName("Sub"), the
    // next release stacks the current module name and opens Sub.
    if (nextModuleName != null)
      {
      if (nextModuleName != "") // hardcoded: means an 'open sub-module was requested
        {
        programGUI.stackCurrentModuleName(); // so we can return to the parent with 'back'
        programGUI.openModuleInter(nextModuleName);
        }
      else // hardcoded: means a 'back to parent' was requested
        programGUI.goBack();
      nextModuleName = null;
      }
    }

  final void mouseDragged(MouseEvent mouseEvent) { programGUI.mouseDragged(mouseEvent); }

  final void mouseWheelMoved(MouseWheelEvent mouseWheelEvent) { programGUI.mouseWheelMoved(mouseWheelEvent); }

  final void deleteButtonAction() { programGUI.deleteButtonAction(); }

  final void doneButtonAction(String programText, String styleText)
    {
    programGUI.doneButtonAction(programText, styleText);
    }

  final void cancelButtonAction() { programGUI.cancelButtonAction(); }

  final List getModuleList() { return programGUI.getModuleList(); }

  final ModuleGUI getCurrentModule() { return programGUI.getCurrentModule(); }

  final void resetOffset() { programGUI.resetOffset(); }

  final void displayPerspectiveView() { programGUI.displayPerspectiveView(); }

  // Except for the ones that talk to the frame, the error dialog, the file system
  // and setNextModuleName, the following functions operate by calling the corresponding
  // function in ProgramGUI.

  public final boolean existsInteractiveCurrentModule()
    {
    return programGUI.existsInteractiveCurrentModule();
    }

  public final String getCurrentModuleName() { return programGUI.getCurrentModuleName(); }

  public final void setCurrentModule(String moduleName)
    {
    programGUI.setCurrentModule(moduleName);
    }

  public final List getModuleNameList() { return programGUI.getModuleNameList(); }

  public final void setQuantisation(boolean quantisationValue)
    {
    programGUI.setQuantisation(quantisationValue);
    }

  public final boolean getQuantisation()
    {
    return programGUI.getQuantisation();
    }

  public final void setShowCodeOption(boolean showCodeOption)
    {
    programGUI.setShowCodeOption(showCodeOption);
    }

  public final void setShowGrid(boolean showGrid) { programGUI.setShowGrid(showGrid); }

  public final void setShowRuler(boolean showRuler) { programGUI.setShowRuler(showRuler); }

  public final void setShowValue(boolean showValue) { programGUI.setShowValue(showValue); }

  public final void copyToClipboard() { programGUI.copyToClipboard(); }

  public final void copyToInput() { programGUI.copyToInput(); }

  public final void pasteFromClipboard() { programGUI.pasteFromClipboard(); }

  public final void pasteFromInput() { programGUI.pasteFromInput(); }

  public final String getInputText() { return vf.getInputText(); }

  public final void setInputText(String text) { vf.setInputText(text); }

  public final boolean isCommandUndoable() { return programGUI.isCommandUndoable(); }

  public final void undoCommand() { programGUI.undoCommand(); }

  public final void showStyleDialog() { programGUI.showStyleDialog(); }

  public final void setNoEval(boolean noEval) { programGUI.setNoEval(noEval); }

  public final void backCommand()
    {
    programGUI.goBack();
    }

  public final void announce(String text)
    {
    vf.announce(text);
    }

  public final void warn(String text)
    {
    vf.setWarning(text);
    }

  public final void popupWarning(String text)
    {
    // A null parent makes the dialog use a default frame. The call is modal and returns only once
    // the user dismisses the dialog.
    JOptionPane.showMessageDialog
      ( null, // the parent
        text,
        "Vital warning", // the title
        JOptionPane.ERROR_MESSAGE
        );
    }

  /**
   * Messages accumulate in the dialog until clearErrorDisplay is called. refreshCode clears them
   * before each recompile.
   */
  public final void postError(String errorMessage)
    {
    errorDialog.append(errorMessage);
    }

  public final void clearErrorDisplay() { errorDialog.clear(); }

  public void refreshViewport()
    {
    vf.refreshViewport();
    }

  public void refreshControls()
    {
    vf.updateVitalMenuBar();
    vf.updateVitalToolBar();
    vf.updateVitalEditBar();
    refreshViewport();
    }

  public void refreshCode()
    {
    // Clearing first means that, afterwards, the dialog holds only errors posted from this
    // recompile onward.
    clearErrorDisplay();
    programGUI.recompile();
    // Updates the menu, tool and edit bars from the recompiled state, then repaints the viewport.
    refreshControls();
    }

  /** signals that a module is to be opened when the mouse is next released ("" means go back to the parent) */
  public final void setNextModuleName(String nextModuleName)
    {
    // The value is read and reset by mouseReleased, so a later call made before the next release
    // overwrites an earlier one.
    this.nextModuleName = nextModuleName;
    }

  public final boolean moduleNameStackEmpty() { return programGUI.moduleNameStackEmpty(); }

  public final void setAnimation(boolean animated) { vf.setAnimation(animated); }

  public final int getMagnification() { return vf.getMagnification(); }

  // INTERFACE TO VitalFileSystem

  public VitalFileSystem getVitalFileSystem() { return vitalFileSystem; }

  /**
   * fileOrigin selects the directory: VitalFileSystem.NORM, INTER or TEXT. Any other value raises
   * an Error rather than a VitalException.
   */
  public BufferedReader getBufferedReader(String fileName, int fileOrigin)
    throws VitalException
    { return vitalFileSystem.getBufferedReader(fileName, fileOrigin); }

  /**
   * Writes go into the modules directory and need the local file space; without it a
   * VitalException is thrown.
   */
  public final PrintWriter getPrintWriter(String name)
    throws VitalException { return vitalFileSystem.getPrintWriter(name); }

  public final ImageIcon getImageIcon(String filename)
    { return vitalFileSystem.getImageIcon(filename); }

  public final Sequence getMidiSequence(String name)
    { return vitalFileSystem.getMidiSequence(name); }

  // ---------------------------------------------

  public final String getStartupModuleName() { return startupModuleName; }

  public final Point getCurrentMouseLocn() { return vf.getCurrentMouseLocn(); }

  public final boolean getCurrentMouseButtonState() { return vf.getCurrentMouseButtonState(); }

  /**
   * Passes a horizontal scroll value into programGUI. setScrollBarH goes the other way, setting
   * the frame's bar value and its min and max range.
   */
  public final void scrollBarHAdjust(int value) { programGUI.scrollBarHAdjust(value); }

  public final void scrollBarVAdjust(int value) { programGUI.scrollBarVAdjust(value); }

  public final void setScrollBarH(int value, int min, int max)
    {
    vf.setScrollBarH(value, min, max);
    }

  public final void setScrollBarV(int value, int min, int max)
    {
    vf.setScrollBarV(value, min, max);
    }

  public final void refreshScrollBars() { programGUI.refreshScrollBars(); }

  public final void setControlsVisible(boolean controlsVisible)
    {
    vf.setControlsVisible(controlsVisible);
    }
  }
