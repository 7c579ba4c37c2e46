/*
 * Builds a fixed, gray Swing toolbar whose buttons forward each click to the Vital instance taken
 * from the owning VitalFrame, and most of them report the action through the frame's announce.
 * Separators split the buttons into module file commands, copy and paste, undo, navigation and
 * printing. Three mutually exclusive radio buttons then choose between stopping, evaluating and
 * animating. Listeners are attached once in the constructor, and the owner must call update to
 * recompute which buttons are enabled from the current state of vital and its file system.
 */
package vital;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;

public class VitalToolBar extends JToolBar {

  /**
   * Fetched from vf in the constructor, so the toolbar stays bound to one Vital for its whole
   * life.
   */
  private final Vital vital;
  private final VitalFrame vf;

  private final JButton
    newModuleBt = new JButton("New"),
    openModuleBt = new JButton("Open"),
    saveModuleBt = new JButton("Save"),
    copyBt = new JButton("Copy"),
    pasteBt = new JButton("Paste"),
    undoBt = new JButton("Undo"),
    backBt = new JButton("Back"),
    originBt = new JButton("Origin"),
    perspectiveBt = new JButton("PV"),
    printBt = new JButton("Print");

  /**
   * Each radio listener sets both the animation and noEval flags, so the pair always matches the
   * choice: Stop gives (false, true), Eval gives (false, false) and Anim gives (true, false).
   */
  private final JRadioButton
    stopBt = new JRadioButton("Stop"),
    evalBt = new JRadioButton("Eval"),
    animBt = new JRadioButton("Anim");

  //----------------------------------------------------------------------------

  VitalToolBar (VitalFrame vf) {
    this.vf = vf;
    vital = vf.getVital();

    setFloatable(false);
    setBackground(Color.gray);

    newModuleBt.setToolTipText("New module");
    add(newModuleBt);
    openModuleBt.setToolTipText("Open module");
    add(openModuleBt);
    saveModuleBt.setToolTipText("Save module");
    add(saveModuleBt);
    addSeparator();

    copyBt.setToolTipText("Copy to clipboard (or to Input if Shift is pressed");
    add(copyBt);
    pasteBt.setToolTipText("Paste from clipboard (or from Input if Shift pressed)");
    add(pasteBt);

    addSeparator();

    undoBt.setToolTipText("Undo last editing command");
    add(undoBt);

    addSeparator();

    backBt.setToolTipText("Back to previous module");
    add(backBt);
    originBt.setToolTipText("Return to origin");
    add(originBt);
    perspectiveBt.setToolTipText("Display perspective view of last declaration");
    add(perspectiveBt);
    printBt.setToolTipText("Print viewport");
    add(printBt);

    addSeparator();

    stopBt.setToolTipText("Halt all evaluation");
    evalBt.setToolTipText("Evaluate the document");
    animBt.setToolTipText("Animate the document");

    add(stopBt);
    add(evalBt);
    add(animBt);

    // No listener is attached yet, so this only sets the displayed choice and does not call vital;
    // vital's flags keep whatever values it started with until a radio button is clicked.
    evalBt.setSelected(true);

    // Grouping makes selecting one radio button deselect the other two.
    ButtonGroup group = new ButtonGroup();
    group.add(stopBt);
    group.add(evalBt);
    group.add(animBt);

    // Placed last so that the glue absorbs spare width and the buttons stay packed together at the
    // start of the bar.
    add(Box.createHorizontalGlue());

    //------------------------------------------------------------------------
    // Event listeners

    newModuleBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        vital.newModuleInter();
      }
    });

    openModuleBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        vital.openModuleInter();
      }
    });

    saveModuleBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        vital.saveCurrentModule();
        vf.announce("Save current module");
      }
    });

    copyBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // The button's ActionEvent carries the keyboard modifiers held during the click, so
        // holding Shift sends the copy to the input field instead of the clipboard.
        boolean shiftDown = (event.getModifiers() & InputEvent.SHIFT_MASK) == InputEvent.SHIFT_MASK;
        if (shiftDown) {
          vital.copyToInput();
          vf.announce("Copy to input field");
        }
        else {
          vital.copyToClipboard();
          vf.announce("Copy to clipboard");
        }
      }
    });

    pasteBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // Mirrors the copy button: with Shift held, the paste comes from the input field instead
        // of the clipboard.
        boolean shiftDown = (event.getModifiers() & InputEvent.SHIFT_MASK) == InputEvent.SHIFT_MASK;
        if (shiftDown) {
          vital.pasteFromInput();
          vf.announce("Paste from input field");
        }
        else {
          vital.pasteFromClipboard();
          vf.announce("Paste from clipboard");
        }
      }
    });

    undoBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        vital.undoCommand();
        vf.announce("Previous command undone");
      }
    });

    backBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        vital.backCommand();
      }
    });

    originBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        vital.resetOffset();
        vf.announce("Reset to origin");
      }
    });

    perspectiveBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        vital.displayPerspectiveView();
        vf.announce("Display perspective view of last declaration");
      }
    });

    printBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // Even when update has enabled the button, printing is refused under Web Start with a
        // warning instead of an announcement.
        if (vital.getVitalFileSystem().runningUnderWebStart()) {
          vf.setWarning("Printing not available in Web Start mode");
        }
        else {
          vf.printViewport();
          vf.announce("Print viewport");
        }
      }
    });

    //........................................................................

    stopBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        vital.setAnimation(false);
        vital.setNoEval(true);
      }
    });

    evalBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        vital.setAnimation(false);
        vital.setNoEval(false);
      }
    });

    animBt.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        vital.setAnimation(true);
        vital.setNoEval(false);
      }
    });
  }

  //----------------------------------------------------------------------------

  public void update() {

    // Save needs both an interactive current module and accessible file space, while copy, paste
    // and perspective need only the interactive module. For example, an interactive module without
    // file access enables Copy but disables Save and Print.
    boolean
      interactive = vital.existsInteractiveCurrentModule(),
      fileSpace = vital.getVitalFileSystem().fileSpaceAccessible(),
      canSave = interactive && fileSpace,
      canCopy = interactive,
      canPaste = interactive,
      canUndo = vital.isCommandUndoable(),
      cannotGoBack = vital.moduleNameStackEmpty();

    saveModuleBt.setEnabled(canSave);
    copyBt.setEnabled(canCopy);
    pasteBt.setEnabled(canPaste);
    undoBt.setEnabled(canUndo);
    // Origin is always enabled, and New, Open and the radio buttons are never touched here, so
    // they keep their default enabled state.
    originBt.setEnabled(true);
    perspectiveBt.setEnabled(interactive);
    // Back is enabled only while the module name stack still holds an earlier module to return to.
    backBt.setEnabled(!cannotGoBack);
    printBt.setEnabled(fileSpace);
  }
}
