/*
 * Builds the application's menu bar and wires each menu item to an action on the Vital object or
 * on the owning frame. Plain items use action listeners. Check boxes and radio items use item
 * listeners that read the new selection state from the event. State also flows in from outside:
 * update enables or disables items according to whether an interactive current module exists,
 * whether the file space is accessible and whether the last command can be undone. It then
 * rebuilds the Window menu from the current list of module names.
 */
package vital;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

public class VitalMenuBar extends JMenuBar {

    /**
     * The owning frame. It is used for printing, magnification and scroll bar visibility, and it
     * is passed to the About dialog.
     */
    private final VitalFrame vf;
    /**
     * Taken from the frame in the constructor, so the frame must already hold its Vital object
     * when this bar is built.
     */
    private final Vital vital;
    private final JMenu fileMenu = new JMenu("File");
    private final JMenu editMenu = new JMenu("Edit");
    private final JMenu editADTMenu = new JMenu("Edit ADT");
    private final JMenu viewMenu = new JMenu("View");
    private final JMenu optionsMenu = new JMenu("Options");
    private final JMenu windowMenu = new JMenu("Window");
    private final JMenu helpMenu = new JMenu("Help");

    // File menu items
    private final JMenuItem itemFileNew = new JMenuItem("New module");
    private final JMenuItem itemFileOpen = new JMenuItem("Open module");
    private final JMenuItem itemFileReplicate = new JMenuItem("Replicate module");
    private final JMenuItem itemFileSave = new JMenuItem("Save module");
    private final JMenuItem itemFileClose = new JMenuItem("Close module");
    private final JMenuItem itemFileCloseAll = new JMenuItem("Close all modules");
    private final JMenuItem itemFileReloadAllModules = new JMenuItem("Reload all modules");
    private final JMenuItem itemFilePrint = new JMenuItem("Print viewport");
    private final JMenuItem itemFileExit = new JMenuItem("Exit");

    // Edit menu items
    private final JMenuItem itemEditCopy = new JMenuItem("Copy");
    private final JMenuItem itemEditCopyToInput = new JMenuItem("Copy to Input");
    private final JMenuItem itemEditPaste = new JMenuItem("Paste");
    private final JMenuItem itemEditPasteFromInput = new JMenuItem("Paste from Input");
    private final JMenuItem itemEditUndo = new JMenuItem("Undo");
    private final JMenuItem itemEditMoveUp = new JMenuItem("Move items up");
    private final JMenuItem itemEditMoveDown = new JMenuItem("Move items down");

    // View menu items
    private final ButtonGroup groupMagnify = new ButtonGroup();
    private final JRadioButtonMenuItem itemViewMagnifyNormal = new JRadioButtonMenuItem("Normal view");
    private final JRadioButtonMenuItem itemViewMagnifyTwice = new JRadioButtonMenuItem("Magnified x2");
    /**
     * Starts unchecked. Checking it hides the controls.
     */
    private final JCheckBoxMenuItem itemViewHideControls = new JCheckBoxMenuItem("Hide controls", false);

    // Options menu items
    private final JCheckBoxMenuItem itemOptionsShowGrid = new JCheckBoxMenuItem("Show grid", false);
    private final JCheckBoxMenuItem itemOptionsSnap = new JCheckBoxMenuItem("Snap to grid", false);
    private final JCheckBoxMenuItem itemOptionsShowRuler = new JCheckBoxMenuItem("Show ruler", false);
    private final ButtonGroup groupScrollBar = new ButtonGroup();
    private final JRadioButtonMenuItem itemOptionsNoScrollBars = new JRadioButtonMenuItem("No scroll bars");
    private final JRadioButtonMenuItem itemOptionsNormScrollBars = new JRadioButtonMenuItem("Normal scroll bars");
    private final JRadioButtonMenuItem itemOptionsExtScrollBars = new JRadioButtonMenuItem("Extended scroll bars");

    // Help menu items
    private final JMenuItem itemHelpAbout = new JMenuItem("About Vital");


    /**
     * Adds each menu and its items in display order, sets the default radio selections, then
     * attaches the listeners. Because the defaults are set before any listener exists, building
     * the bar calls neither setMagnification nor the scroll bar methods.
     */
    VitalMenuBar(VitalFrame vf) {
        super();
        this.vf = vf;
        this.vital = vf.getVital();

        this.add(this.fileMenu);
        this.fileMenu.add(this.itemFileNew);
        this.fileMenu.add(this.itemFileOpen);
        this.fileMenu.add(this.itemFileSave);
        this.fileMenu.add(this.itemFileClose);
        this.fileMenu.add(this.itemFileCloseAll);
        this.fileMenu.add(this.itemFileReloadAllModules);
        this.fileMenu.addSeparator();
        this.fileMenu.add(this.itemFilePrint);
        this.fileMenu.addSeparator();
        this.fileMenu.add(this.itemFileExit);

        this.add(this.editMenu);
        this.editMenu.add(this.itemEditCopy);
        this.editMenu.add(this.itemEditCopyToInput);
        this.editMenu.add(this.itemEditPaste);
        this.editMenu.add(this.itemEditPasteFromInput);
        this.editMenu.addSeparator();
        this.editMenu.add(this.itemEditUndo);
        this.editMenu.add(this.itemEditMoveUp);
        this.editMenu.add(this.itemEditMoveDown);

        this.add(this.viewMenu);
        this.groupMagnify.add(this.itemViewMagnifyNormal);
        this.groupMagnify.add(this.itemViewMagnifyTwice);
        this.viewMenu.add(this.itemViewMagnifyNormal);
        this.viewMenu.add(this.itemViewMagnifyTwice);
        // Selected before the magnification listeners are added, so this default does not trigger
        // setMagnification(1).
        this.itemViewMagnifyNormal.setSelected(true);
        this.viewMenu.addSeparator();
        this.viewMenu.add(this.itemViewHideControls);

        this.add(this.optionsMenu);
        this.optionsMenu.add(this.itemOptionsShowGrid);
        this.optionsMenu.add(this.itemOptionsSnap);
        this.optionsMenu.add(this.itemOptionsShowRuler);
        this.optionsMenu.addSeparator();
        this.groupScrollBar.add(this.itemOptionsNoScrollBars);
        this.groupScrollBar.add(this.itemOptionsNormScrollBars);
        this.groupScrollBar.add(this.itemOptionsExtScrollBars);
        this.optionsMenu.add(this.itemOptionsNoScrollBars);
        this.optionsMenu.add(this.itemOptionsNormScrollBars);
        this.optionsMenu.add(this.itemOptionsExtScrollBars);
        // Also set before the listeners are attached, so the viewport's scroll bars and scale
        // factor keep whatever state they have at construction.
        this.itemOptionsNormScrollBars.setSelected(true);

        // Left empty here. updateWindowMenu fills it on each update.
        this.add(this.windowMenu);

        this.add(this.helpMenu);
        this.helpMenu.add(this.itemHelpAbout);

        // Files menu listeners
        this.itemFileNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.newModuleInter();
            }
        });

        this.itemFileOpen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.openModuleInter();
            }
        });

        this.itemFileReplicate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.replicateModuleInter();
            }
        });

        this.itemFileSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.saveCurrentModule();
            }
        });

        this.itemFileClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.closeModule();
            }
        });

        this.itemFileCloseAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.closeAllModules();
            }
        });

        this.itemFileReloadAllModules.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.reloadAllModules();
            }
        });

        // Printing is sent to the frame, whose printViewport works on the viewport component
        // directly.
        this.itemFilePrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vf.printViewport();
            }
        });

        this.itemFileExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.quit();
            }
        });

        // Edit menu listeners
        this.itemEditCopy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.copyToClipboard();
            }
        });

        this.itemEditCopyToInput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.copyToInput();
            }
        });

        this.itemEditPaste.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.pasteFromClipboard();
            }
        });

        this.itemEditPasteFromInput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.pasteFromInput();
            }
        });

        this.itemEditUndo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.undoCommand();
            }
        });

        // The item labelled for moving up calls moveDown with false, and the move-down item calls
        // it with true. The flag alone picks the direction.
        this.itemEditMoveUp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.moveDown(false);
            }
        });

        this.itemEditMoveDown.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                vital.moveDown(true);
            }
        });

        // View menu listeners
        this.itemViewMagnifyNormal.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                vf.setMagnification(1);
            }
        });

        this.itemViewMagnifyTwice.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                // Passed through the frame to the viewport, whose getMagnification later reports
                // this value.
                vf.setMagnification(2);
            }
        });

        this.itemViewHideControls.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                // SELECTED means the user asked to hide, so the flag passed on is negated.
                // Checking the box gives setControlsVisible(false), and unchecking gives true.
                boolean selected = (itemEvent.getStateChange() == ItemEvent.SELECTED);
                vital.setControlsVisible(!selected);
            }
        });

        // Options menu listeners
        this.itemOptionsShowGrid.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                // Grid, snap and ruler each forward the box's new checked state unchanged. Snap
                // corresponds to quantisation on the Vital side.
                boolean showGrid = (itemEvent.getStateChange() == ItemEvent.SELECTED);
                vital.setShowGrid(showGrid);
            }
        });

        this.itemOptionsSnap.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                boolean snap = (itemEvent.getStateChange() == ItemEvent.SELECTED);
                vital.setQuantisation(snap);
            }
        });

        this.itemOptionsShowRuler.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                boolean ruler = (itemEvent.getStateChange() == ItemEvent.SELECTED);
                vital.setShowRuler(ruler);
            }
        });

        this.itemOptionsNoScrollBars.addItemListener(new ItemListener() {
            // A radio item also reports DESELECTED when another item in its group is chosen.
            // Acting only on SELECTED means one switch produces one call, made by the newly chosen
            // item.
            public void itemStateChanged(ItemEvent itemEvent) {
                boolean noScrollBars = (itemEvent.getStateChange() == ItemEvent.SELECTED);
                if (noScrollBars) {
                    vf.setScrollBarsVisible(false);
                }
            }
        });

        this.itemOptionsNormScrollBars.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                boolean scrolls = (itemEvent.getStateChange() == ItemEvent.SELECTED);
                if (scrolls) {
                    vf.setScrollBarsVisible(true);
                    // Normal and extended scroll bars both make the bars visible first. They
                    // differ only in the scale factor given to the program GUI: 1 here and 2 for
                    // extended.
                    vital.getProgramGUI().setScrollBarScaleFactor(1);
                }
            }
        });

        this.itemOptionsExtScrollBars.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                boolean scrolls = (itemEvent.getStateChange() == ItemEvent.SELECTED);
                if (scrolls) {
                    vf.setScrollBarsVisible(true);
                    vital.getProgramGUI().setScrollBarScaleFactor(2);
                }
            }
        });

        // Help menu listeners
        this.itemHelpAbout.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                // A new dialog object is built on every About click, with the frame passed in.
                new HelpDialog(vf);
            }
        });
    }


    /**
     * Update the menu bar.
     */
    public void update() {
        boolean moduleExists = this.vital.existsInteractiveCurrentModule();
        boolean acc = this.vital.getVitalFileSystem().fileSpaceAccessible();
        // Example: with a current module but no accessible file space, mod is false. Save and
        // Print are then disabled, while Close and the Edit menu stay enabled.
        boolean mod = moduleExists && acc;
        this.itemFileReplicate.setEnabled(mod);
        this.itemFileSave.setEnabled(mod);
        this.itemFilePrint.setEnabled(mod);
        this.itemFileClose.setEnabled(moduleExists);
        this.editMenu.setEnabled(moduleExists);
        // Undo follows isCommandUndoable on its own, but the whole Edit menu is disabled anyway
        // when no module exists.
        this.itemEditUndo.setEnabled(this.vital.isCommandUndoable());
        this.itemOptionsSnap.setEnabled(moduleExists);
        // The snap box is refreshed from getQuantisation only when a module exists. Otherwise it
        // keeps its last checked state but is disabled.
        if (moduleExists) {
            this.itemOptionsSnap.setSelected(this.vital.getQuantisation());
        }
        this.updateWindowMenu();
    }

    /**
     * Rebuilds the Window menu from scratch on each update, so items for closed modules disappear
     * and new modules appear.
     */
    private void updateWindowMenu() {
        this.windowMenu.removeAll();
        List nameList = this.vital.getModuleNameList();
        String name = this.vital.getCurrentModuleName();
        //Note that the following action listener is common to all selections on the Window menu.
        ActionListener ml = new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                // A label may carry a " *" marker, so the listener reads the action command
                // instead, which holds the bare module name.
                String command = actionEvent.getActionCommand();
                vital.setCurrentModule(command);
            }
        };
        for (Iterator i = nameList.iterator(); i.hasNext(); ) {
            String s = (String) i.next();
            boolean isCurrent = (s == name);
            // The current module is marked with a trailing " *". For example, module "alpha"
            // appears as "alpha *".
            JMenuItem item = new JMenuItem(s + (isCurrent ? " *" : ""));
            item.setActionCommand(s);
            item.addActionListener(ml);
            this.windowMenu.add(item);
        }
    }

}
