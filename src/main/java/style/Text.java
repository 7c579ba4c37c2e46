package style;

import alvirio.Action;
import alvirio.ListValueIterator;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueData;
import alvirio.ValueError;
import alvirio.ValueLit;
import alvirio.ValueVector;

import gui.GraphicsExt;
import gui.ModuleInterGUI;
import gui.ProgramGUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

import javax.sound.midi.Sequence;

import syntax.Constructor;
import syntax.GConstructor;

/**
 * Display as text.
 */
public final class Text implements Style {

  // Text modes

  public static final int STRING_MODE = 0;
  public static final int SHOW_MODE = 1;
  public static final int PRIM_MODE = 2;

  // Interesting constants 

  private static final char SPACE = ' ';
  private static final String BRA = "(";
  private static final String KET = ")";

  /**
   * Shared fallback style: PRIM mode with the default format. Translator uses it when a View
   * style's inner style cannot be translated.
   */
  private static Text defaultStyle = 
    new Text(PRIM_MODE, Format.getDefaultFormat());



  // Private data

  private final int mode;
  private final Font font;

  /**
   * These fields are refilled at the start of every display call. Two interleaved display calls on
   * one instance would overwrite each other's state.
   */
  private FontMetrics fm;
  private Color fgColor;

  private int fontAscent, linePitch, baseLineOffset;
  private int spaceWidth;

  private ProgramGUI programGUI;
  private ModuleInterGUI moduleInterGUI;

  // Drawing context

  private Graphics g;

  // Position of initial and current drawing point

  private int x, y;  
  /**
   * (x, y) is the start point, including any indent. (u, v) is the pen, where v is the text
   * baseline rather than the top. newline() returns u to x.
   */
  private int u, v;

  // Size of viewport

  private int vpWidth, vpHeight;

  // Constructor

  /**
   * Construct a Text style.
   *
   * @param mode Text mode (one of STRING_MODE, PRIM_MODE or SHOW_MODE).
   * @param format The format specification to use.
   */
  public Text(int mode, FormatSpec format) {
    this.mode = mode;
    this.font = format.getFont();
    this.fgColor = format.getFgColor();
  }

  /**
   * Get the default text style.
   */
  public static Text getDefaultStyle() {
    return defaultStyle;
  }

  /**
   * Display text style (without indentation).
   * @param ext graphics context
   * @param point Starting position for drawing.
   * @param root The root of the expression to be displayed.
   */
  public void display(GraphicsExt ext, Point point, Node root) {
    displayText(ext, point, root, false);
  }

  /**
   * Display text style (with indentation).
   * @param ext graphics context
   * @param point Starting position for drawing.
   * @param root The root of the expression to be displayed.
   */
  public void displayIndented(GraphicsExt ext, Point point, Node root) {
    displayText(ext, point, root, true);
  }

  /**
   * Display text style
   * @param ext graphics context
   * @param point Starting position for drawing.
   * @param root The root of the expression to be displayed.
   * @param indent Whether /the initial/ line should be indented.
   */
  private void displayText(GraphicsExt ext, Point point, 
			Node root, boolean indent) {

    // no display in case of Hide style
    if (fgColor == null) return;
    
    // A null foreground colour means the style is hidden. Return before touching the graphics
    // context so nothing is drawn and no font is set.
    g = ext.getGraphics();
    programGUI = ext.getProgramGUI();
    moduleInterGUI = ext.getModuleInterGUI();
    this.vpWidth = ext.getWidth();
    this.vpHeight = ext.getHeight();

    // Initialise font and colour

    this.g.setFont(font);
    this.g.setColor(fgColor);

    fm = this.g.getFontMetrics(font); 

    fontAscent = fm.getAscent();

    linePitch = fm.getHeight();

    // Drawing at y plus the ascent makes the top of the text line up with point.y. For example,
    // with ascent 12 at y = 100 the baseline is 112.
    baseLineOffset = fontAscent;

    spaceWidth = fm.charWidth(SPACE);

    // Initialize drawing variables

    x = point.x + (indent? spaceWidth: 0);
    y = point.y;

    u = x;
    v = y + baseLineOffset; // Optimised drawing offsets

    switch (mode) {
      case STRING_MODE: displayString(root); break;
      case SHOW_MODE:   displayShow(root); break;
      case PRIM_MODE:   displayPrim(root, false); break;
      default:
        // Modes outside the three constants fail hard, not silently.
        throw new Error("Text: unknown mode = " + mode);
    }
  }

  /**
   * Display a node in PRIM mode as text.
   * @param root The root of the expression to be displayed.
   */
  private final void displayPrim(Node root, boolean alwaysRoundBrackets) {

    // Checked before reducing, so subterms that would start beyond the viewport are never
    // evaluated. Only the start point is tested, so one long string may still run past the right
    // edge.
    if (outOfBounds()) return;

    // The node must be reduced before getValue reflects its value.
    root.reduce(programGUI);
    Value val = root.getValue();

    if (val instanceof ValueLit) {
      Object c = ((ValueLit)val).getLiteral();
      String cString;

      // Characters appear as quoted literals, with the same escapes that escChar applies inside
      // strings.
      if (c instanceof Character) { // escape character
	String escStr = escChar((Character)c);
	cString = "\'" + escStr + "\'";
      }
      else if (c instanceof Sequence) { // Midi sequence
        Sequence sequence = ((Sequence)c);
        long ticks = sequence.getTickLength();
	cString = "<Midi sequence of length " + ticks + " ticks>";
      }
      else if (c instanceof Action) { // Action
	cString = "<Action: " + c + ">";
      }
      else { // Other types may be printed without change
        cString = c.toString();
      }
      dispString(cString);
    } 
    else if (val instanceof ValueData) {
      ValueData valueData = (ValueData)val;
      GConstructor c = valueData.getGConstructor();
      Node[] fields = valueData.getFields();
      int fieldCount = fields.length;

      // Special case for the Tuple construct, which plays hide-and-seek
      // with the display function (and always parenthesise their components)

      if (! (c instanceof Constructor)) {
	dispString(BRA);
	displayPrim(fields[0], false);

	for (int i=1; i < fieldCount; ++i) {
	  dispString(", ");
	  displayPrim(fields[i], false);
	}
	dispString(KET);
	return;
      }

      // Remainder deals just with ordinary constructors

      Constructor constructor = (Constructor)c;

      // Lists are handed off before the scope test, so list values display even when their
      // constructor is not in scope.
      if (constructor.checkList() != null) {
        displayList(root);
        return;
      }

      // Constructors not visible in the current module interface hide their contents.
      if (! moduleInterGUI.getConstructorCache().isInScope(constructor)) {
	dispString("<abstract value>");
	return;
      } 

      // Only arguments of a constructor are bracketed, and only if they have fields. Nullary
      // constructors never get brackets, so nested values print as "C (D x) E".
      boolean doBrackets = alwaysRoundBrackets && fieldCount > 0;

      if (doBrackets) {
        dispString(BRA);
      }

      String name = constructor.getName();

      if (! constructor.isConOp()) {
        dispString(name);

        for (int i=0; i < fieldCount; ++i) {
	  displaySpace(); 
	  Node component = fields[i];
	  displayPrim(component, true);
	}
      }
      else {
        // Infix constructor: child 0 is left operand; child 1 is right operand.

	Node head = fields[0], tail = fields[1];

	displayPrim(head, true);
	displaySpace();
	dispString(name);
	displaySpace();
        displayPrim(tail, true);
      }
      
      if (doBrackets) {
        dispString(KET);
      }
    }
    else if (val instanceof ValueVector) {
      ValueVector valueVector = (ValueVector)val;

      int size = valueVector.getSize();
      Node[] elems = valueVector.getElements();

      // Display angle brackets

      dispString("<");

      // Display components of vector

      if (size > 0) {
	displayPrim(elems[0], false);
	for (int i=1; i < size; ++i) {
	  dispString(", ");
	  displayPrim(elems[i], false);
	}
      }

      // Display angle brackets

      dispString(">");
    }
    else if (val instanceof ValueError) {
      String errorMsg = ((ValueError)val).getErrorMessage();
      dispString(errorMsg);
    }
    else {
      dispString("<Non-displayable value of kind: " + val.getKindName() + ">");
    }
  }

  /**
   * Display a node in PRIM mode as a list
   *
   * PRE: root of the tree is a list
   *
   * @param root The root of the expression to be displayed.
   */
  private final void displayList(Node root) {
    // Whether the list prints as a string is decided by the first element alone. Every later
    // element is then required to be a character.
    ListValueIterator iter = new ListValueIterator(root, programGUI);
	    
    // check whether there are any elements in list

    if (iter.hasNext()) {
      Node next = iter.next();
      next.reduce(programGUI);
      Value nextVal = next.getValue();

      // check whether the head of the string is a char

      Character headCharObject = null;
      boolean stringMode = false;

      if (nextVal instanceof ValueLit) {
        Object o = ((ValueLit)nextVal).getLiteral();

	if (o instanceof Character) {
	  headCharObject = (Character)o;
	  stringMode = true;
	}
      }

      if (stringMode) {
	dispString("\"");
	String headString = escChar(headCharObject);
	dispString(headString);
      }
      else {
	dispString("[");
	displayPrim(next, false);
      }

      // The loop stops once the pen leaves the viewport, but the closing quote or bracket below is
      // still drawn.
      while (iter.hasNext() && (! outOfBounds())) {
	if (! stringMode) dispString(", ");

	next = iter.next();

	// if we are in String mode, displayPrim all elements as characters
	if (stringMode) { 
	  next.reduce(programGUI);
	  nextVal = next.getValue();

	  if (nextVal instanceof ValueLit) {
	    Object o = ((ValueLit)nextVal).getLiteral();

	    if (o instanceof Character) {
	      Character c = (Character)o;
              String escStr = escChar(c);
	      dispString(escStr);
	    }
	    else { 
	      // A non-character in a string-mode list is shown inline and also reported. Display
	      // carries on with the next element.
	      dispString("<<Error: non-char in string>>");
	      programGUI.postError("Non-character" + 
				   " encountered in a string");
            }
	  }		
	  else {
	    // nextVal not a char
	    dispString("<<Error: non-char in string>>");
	    programGUI.postError("Non-character" +
				 " encountered in a string");
          }
	}
	else displayPrim(next, false);
      }
      
      Value terminator = iter.terminator();
      if (terminator != null) {
	// (badly terminated list)
	dispString("<<Error: badly-terminated list>>");
	programGUI.postError("Improperly terminated list encountered");
      }
      
      // The closing delimiter matches the opening one chosen from the first element.
      dispString(stringMode? "\"": "]");
    }
    else {
      dispString("[]");
    }
  }

  /**
   * Display a node in String mode.
   *
   * PRE: root of the tree is a string
   *
   * @param root The root of the expression to be displayed.
   */
  private final void displayString(Node root) {
    ListValueIterator iter = new ListValueIterator(root, programGUI);

    // STRING mode draws characters raw, without escaping. A newline character moves to the next
    // line instead of being drawn.
    while (iter.hasNext() && (! outOfBounds())) {
      Node node = iter.next();
      node.reduce(programGUI);
      Value v = node.getValue();

      if (v instanceof ValueLit) {
        Object o = ((ValueLit)v).getLiteral();
	
	if (o instanceof Character) {
	  Character c = (Character)o;
	  
	  if (c.charValue() == '\n') {
	    newline();
	    continue;
	  }
	  else {
	    dispString(c.toString());
	    continue;
	  }
	}
      }

      // If we reach here, the element was not a character.

      dispString("<<Error: non-char in string>>");
      programGUI.postError("Non-character encountered in a string");
    }
      
    Value terminator = iter.terminator();
    if (terminator != null) {
      // (badly terminated list)
      dispString("<<Error: badly-terminated list>>");
      programGUI.postError("Improperly terminated list encountered");
    }
  }

  /**
   * Display a node in SHOW mode.
   * @param root The root of the expression to be displayed.
   */
  private final void displayShow(Node root) {
    Node nodeShow = programGUI.getStandardVarsTable().getNodeShow();
    // SHOW mode applies the program's standard show function to the value and displays the
    // resulting string.
    Node shownRoot = Node.mkNodeApp(nodeShow, root);
    displayString(shownRoot);
  }

  /**
   * Perform graphical output of a string.
   */
  private final void dispString(String s) {
    // No clipping happens here. The pen always advances by the measured width of the string.
    g.drawString(s, u, v);
    int stringWidth = fm.stringWidth(s);
    u += stringWidth;
  }

  /**
   * Escape a character.
   */
  private final String escChar(Character c) {
    // Only newline, backslash, single quote and double quote are escaped. Every other character is
    // returned unchanged.
    String escStr = c.toString();
    char ch = escStr.charAt(0);
    if (ch == '\n') {
      // newline
      escStr = "\\n";
    }
    else if (ch == '\\') {
      // backslash
      escStr = "\\\\";
    }
    else if (ch == '\'') {
      // single quote
      escStr = "\\\'";
    }
    else if (ch == '\"') {
      // double quote
      escStr = "\\\"";
    }
    return escStr;
  }

  /**
   * Output a space.
   */
  private final void displaySpace() {
    // A space only advances the pen and draws nothing.
    u += spaceWidth;
  }

  /**
   * Output newline.
   */
  private final void newline() {
    u = x;
    v += linePitch;
  }

  /**
   * Function used to determine whether an insertion of a string would take
   * place outside of the viewport.
   *
   * @return true if outside viewport
   */
  private final boolean outOfBounds() {
    // Strictly greater, so a pen exactly on the right or bottom edge still counts as inside.
    return (u > vpWidth || v > vpHeight);
  }
}

// end of class Text
