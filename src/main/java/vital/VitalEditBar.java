package vital;

import gui.ItemContentDeclValue;
import gui.ItemGUI;
import gui.ModuleGUI;
import gui.ModuleInterGUI;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.Keymap;

/**
 * Panel for editing the selected item of an intermodule. It holds the program text, style text, a
 * show-value check box and the Done, Cancel and Delete buttons.
 */
public class VitalEditBar extends javax.swing.JPanel
  {
  private static final String BLANK="     ";

  private static final Font MONO_FONT = new Font(Font.MONOSPACED,Font.PLAIN,12);

  private static final int PROGRAM_AREA_LINES = 4;
  private static final int PROGRAM_AREA_CHARS = 50;

  private static final int GAP=3; // in pixels

  private final VitalFrame vf;
  final Vital vital;

  private final JLabel programLabel = new JLabel("Item");

  // Currently, we simply note that the VitalEditBar is in two parts. The leftmost one has:
  // - top-left: label saying "item" (or "program");
  // - top-right: text area for program.
  // - bottom-left: label saying "style"
  // - bottom-right: text (style).

  // Much of the sizing information is crude constant-based "experimental values" that result in
  // a fairly neat appearance if you then compare sizes under resizing the window.
  final JTextArea programArea = new JTextArea(PROGRAM_AREA_LINES,PROGRAM_AREA_CHARS)
    {
    // GAP pixels of padding left and right of the text, none above or below.
    public java.awt.Insets getInsets() { return new java.awt.Insets(0,GAP,0,GAP); }
    };

  private final JLabel styleLabel = new JLabel("Style");
  final JTextField styleField = new JTextField(); // maybe contents can scroll

  private final JButton deleteBt = new JButton("Delete item");
  private final JButton doneBt = new JButton("Done");
  private final JButton cancelBt = new JButton("Cancel");

  private final JCheckBox showValueCB = new JCheckBox(); // of 'no text'

  VitalEditBar(VitalFrame vf)
    {
    this.vf = vf;
    this.vital = vf.getVital();

    // Every widget starts disabled; update enables them once an intermodule is current.
    disableWidgets();

    JPanel leftP =
      new JPanel(){ public Insets getInsets() { return new Insets(0,5,0,5); } };
    leftP.setLayout(new BorderLayout());
    leftP.add(programLabel, BorderLayout.NORTH);
    leftP.add(styleLabel, BorderLayout.SOUTH);

    programArea.setFont(MONO_FONT);
    styleField.setFont(MONO_FONT);
    JScrollPane programSP = new JScrollPane(programArea);

    JPanel styleP = new JPanel(new BorderLayout());
    styleP.add(styleField,BorderLayout.CENTER);
    styleP.add(showValueCB,BorderLayout.EAST);

    JPanel rightP = new JPanel();
    rightP.setLayout(new BorderLayout());
    rightP.add(programSP,BorderLayout.NORTH);
    rightP.add(styleP,BorderLayout.SOUTH);


    JPanel midP = new JPanel() { public java.awt.Insets getInsets() { return new java.awt.Insets(0,5,0,5); } };
    // Zero rows means any number of rows in a single column, so the three button panels stack with
    // equal heights.
    midP.setLayout(new GridLayout(0,1));

    // maybe put these as flow layout in own panel to stop being so big.
    JPanel doneP = new JPanel(); doneP.add(doneBt); midP.add(doneP);

    JPanel cancelP = new JPanel(); cancelP.add(cancelBt);
    midP.add(cancelP);

    JPanel deleteP = new JPanel(); deleteP.add(deleteBt);
    midP.add(deleteP);


    setLayout(new BorderLayout());
    add(leftP,BorderLayout.WEST);
    add(rightP,BorderLayout.CENTER);
    add(midP,BorderLayout.EAST);


    deleteBt.addActionListener
      (new ActionListener() { public void actionPerformed(ActionEvent ae) { vital.deleteButtonAction(); } });

    ActionListener doneButtonListener =
      new ActionListener()
        {
        public void actionPerformed(ActionEvent ae)
          {
          String program = programArea.getText();
          // Interned, so equal style strings share one instance.
          String style = styleField.getText().intern();
          vital.doneButtonAction(program,style);
          }
        };

    doneBt.addActionListener(doneButtonListener);

    cancelBt.addActionListener
      (new ActionListener() { public void actionPerformed(ActionEvent ae) { vital.cancelButtonAction(); } });

    showValueCB.addItemListener
      (new ItemListener()
         {
         public void itemStateChanged(ItemEvent ie)
           {
           // The state is read from the box itself, so selecting and deselecting are handled by
           // the same path.
           boolean isSelected = showValueCB.isSelected();
           vital.setShowValue(isSelected);
           } // end method itemStateChanged
         });

    // enables shift-enter to force 'done' rather than a carriage return.
    Keymap parent = programArea.getKeymap();
    // Keys the new keymap does not bind are looked up in the parent, so only Shift+Enter changes
    // and plain Enter still inserts a newline.
    Keymap child = JTextArea.addKeymap("My new keymap", parent);
    Action enterAction =
      new AbstractAction("Done",null)
        {
        public void actionPerformed(ActionEvent ae)
          {
          String program = programArea.getText();
          String style = styleField.getText().intern();
          vital.doneButtonAction(program,style);
          }
        };
    child.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,InputEvent.SHIFT_MASK), enterAction);
    programArea.setKeymap(child);

    // natural to catch ENTER in styleField.
    styleField.addActionListener(doneButtonListener);
    } // constructor of VitalEditBar

  /**
   * Outer margin of 5 pixels on every side.
   */
  public java.awt.Insets getInsets() { return new java.awt.Insets(5,5,5,5); }

  private void disableWidgets()
    {
    deleteBt.setEnabled(false);
    doneBt.setEnabled(false);
    cancelBt.setEnabled(false);
    programLabel.setEnabled(false);
    programArea.setEnabled(false); // could be blank
    styleLabel.setEnabled(false);
    styleField.setEnabled(false); // could be blank
    showValueCB.setEnabled(false);
    }


  /** update the GUI elements in the VitalEditBar i.e.
    * - program and style, if an item is selected,
    * - enabled/disabled, according to whether there is a currentModuleGUI that is irrelevant/is an intermodule
    * WARNING: must only be called from the Swing-threads */
  public void update()
    {
    ModuleGUI currentModuleGUI = vital.getCurrentModule();
    boolean okIntermodule = (currentModuleGUI != null) && (currentModuleGUI instanceof ModuleInterGUI);

    if (okIntermodule)
      {
      ModuleInterGUI moduleGUI = (ModuleInterGUI)currentModuleGUI;
      // In input mode no item is selected, so both fields are emptied for new text and Delete and
      // show-value are disabled.
      boolean inputMode = moduleGUI.isInputMode();
      programLabel.setEnabled(true);
      styleLabel.setEnabled(true);
      if (inputMode)
        {
        deleteBt.setEnabled(false);
        showValueCB.setEnabled(false);
        clearProgramArea();
        clearStyleField();
        }
      else // a region is selected
        {
        // Outside input mode, getSelectedItem is relied on to return an item.
        ItemGUI selectedItem = moduleGUI.getSelectedItem();
        String programString = selectedItem.getSourceText();
        programArea.setText(programString);
        String styleString = selectedItem.getStyleText();
        styleField.setText(styleString);

        // Only a declaration with a value has a show-value setting. For other items the box is
        // disabled but keeps its last checked state.
        if (selectedItem.getItemContent() instanceof ItemContentDeclValue)
          {
          // a declaration with a value - we load up showValueCB.
          boolean showValueState = selectedItem.getShowValue();
          // setSelected fires itemStateChanged when the state changes, which passes the same value
          // back through setShowValue.
          showValueCB.setSelected(showValueState);
          showValueCB.setEnabled(true);
          }
        else
          showValueCB.setEnabled(false);
        deleteBt.setEnabled(true);
        }

      // Program, style, Done and Cancel are enabled in both modes.
      programArea.setEnabled(true);
      styleField.setEnabled(true);
      doneBt.setEnabled(true);
      cancelBt.setEnabled(true);
      } // okIntermodule
    else // no interprogram selected
      {
      disableWidgets();
      }
    } // update method

  void clearProgramArea() { programArea.setText(""); }

  void clearStyleField() { styleField.setText(""); }

  // ---------------------------------------------
  // METHODS CALLED BY COMMANDS
  // ---------------------------------------------

  public String getInputText() { return programArea.getText(); }

  /**
   * Both fields are cleared, then only the program area is filled, so the style field is left
   * empty.
   */
  public void setInputText(String inputText)
    {
    clearProgramArea();
    clearStyleField();
    programArea.setText(inputText);
    }
  } // class VitalEditBar
