/*
 * Turns evaluated expression trees that describe display styles into Java style, box, link,
 * format, colour and geometry objects. Each translator evaluates its node with evalNode or
 * evalNodeList, checks the datatype and constructor, then passes each field to a sibling
 * translator (Style to Format to Color, Font and Int, for example), so one call walks the whole
 * style tree depth first. Failures are reported through programGUI.postError and mostly replaced
 * by a default value; some paths return null and a few throw Error. The class holds no state and
 * cannot be instantiated.
 */
package style;

import alvirio.Action;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueLit;

import gui.ProgramGUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Polygon;
import java.util.ArrayList;

import javax.sound.midi.Sequence;
import javax.swing.ImageIcon;

/**
 * Translation methods for style.
 */
public class Translator {

  // No public instances

  private Translator() { }

  // Public methods

  public static Style translateStyle(Node node, ProgramGUI programGUI) {
    // A null node gives null without posting an error; the Rotate, View and FLink cases below
    // catch that null, post their own message and substitute a default.
    if (node == null) return null;

    // evalNode exposes the datatype name, constructor name, constructor index and field nodes; a
    // null result or a datatype other than Style yields null silently.
    Node.NodeData nodeData = node.evalNode(programGUI);

    
    if ((nodeData == null) || (nodeData.datatypeName != "Style")) {
      return null;
    }
    
    String name = nodeData.name;
    Node[] fields = nodeData.fields;

    // Hide, Picture and This return shared singletons; every other case builds a new object from
    // its fields in declaration order.
    if (name == "Hide") {
      return Hide.getHideStyle();
    }

    if (name == "Text") {
      // Field 0 is the mode integer and field 1 a Format; the mode is not range checked here, and
      // Text.displayText throws an Error at draw time for any mode other than 0, 1 or 2.
      int mode = Translator.translateInt(fields[0], programGUI);
      FormatSpec format = Translator.translateFormat(fields[1], programGUI); 
      return new Text(mode, format);
    }
    
    if (name == "Data") {
      // Field 0 is a list; each element becomes one VStyle decoration, in list order.
      VStyle[] decorations = Translator.translateVStyles(fields[0],
							 programGUI);
      return new Data(decorations);
    }
      
    if (name == "List") {
      FStyle decoration = Translator.translateFStyle(fields[0], 
						     programGUI);
      // Field 0 is the FStyle used to decorate elements and field 1 an (x, y) tuple giving the
      // indents.
      Point indents = Translator.translateOffset(fields[1], programGUI);  
      return new ListStyle(decoration, indents);
    }
    
    if (name == "Picture") {
      return Picture.getPictureStyle();
    }
    
    if (name == "This") {
      return This.getThisStyle();
    }
    
    if (name == "Comment") {
      // Fields are border colour, background colour, format, then an optional hyperlink that
      // translates to null when absent.
      Color borderColor = Translator.translateColor(fields[0], programGUI);
      Color bgColor = Translator.translateColor(fields[1], programGUI);
      FormatSpec format = Translator.translateFormat(fields[2], programGUI);
      String hyperlink = Translator.translateHyperlink(fields[3], programGUI);
      return new Comment(borderColor, bgColor, format, hyperlink);
    }
    
    if (name == "Rotate") {
      // Recursive call on the inner style; it can return null, which is replaced just below so
      // Rotate never wraps null.
      Style style = Translator.translateStyle(fields[0], programGUI);
      int angle = Translator.translateInt(fields[1], programGUI);
      // Catch problem with bad fields[0], as View does
      if (style == null) {
        programGUI.postError("Bad style in Rotate style");
        style = Text.getDefaultStyle();
      }
      return new Rotate(style, angle);
    }
    
    if (name == "View") {
      // Field 0 is kept as an unevaluated node; only field 1, the viewing style, is translated.
      Node view = fields[0];
      Style viewingStyle = Translator.translateStyle(fields[1], programGUI);
      
      // Catch problem with bad fields[1]
      if (viewingStyle == null) {
        programGUI.postError("Bad style in View style");
        viewingStyle = Text.getDefaultStyle();
      }
	
      return new ViewStyle(view, viewingStyle);
    } 

    // Any Style constructor not matched above posts an error and yields null.
    programGUI.postError("Unimplemented style");

    return null;
  }

  /**
   * Evaluates a list node into its element nodes and translates each in order, so the array length
   * equals the list length; entries are null where translateVStyle returned null.
   */
  public static VStyle[] translateVStyles(Node node, ProgramGUI programGUI) {
    final ArrayList nodeList = node.evalNodeList(programGUI);
    final int size = nodeList.size();
    VStyle[] result = new VStyle[size];
    
    for (int i=0; i < size; ++i) {
      Node n = (Node)nodeList.get(i);
      result[i] = Translator.translateVStyle(n, programGUI);
    }

    return result;
  }

  /**
   * Translate a VStyle value in programGUI, expressed as an expression tree.
   *
   * @param node Root of expression tree.
   * @param programGUI GUI object.
   */
  public static VStyle translateVStyle(Node node, ProgramGUI programGUI) {

    // get root of expression tree
    if (node == null) {
      // A null VStyle node posts an error and then throws, instead of falling back to a default.
      programGUI.postError("Bad VStyle");
      throw new Error("Translator 1");
    }

    Node.NodeData nodeData = node.evalNode(programGUI);
    
    // A wrong datatype returns null after posting an error, while an unknown VStyle constructor
    // throws further down.
    if ((nodeData == null) || (nodeData.datatypeName != "VStyle")) {
      programGUI.postError("Bad VStyle: not a VStyle datatype");
      return null;
    }
      
    Node[] fields = nodeData.fields;

    // Case VHide
    
    String name = nodeData.name;

    if (name == "VHide") {
      return VHide.getVHide();
    }

    if (name == "VJuxta") {
      // VJuxta fields in order: constructor style, list of field styles, a horizontal flag and a
      // format.
      CStyle cstyle = Translator.translateCStyle(fields[0], programGUI); 
      FStyle[] fstyles = Translator.translateFStyles(fields[1], programGUI); 
      boolean horiz = Translator.translateBoolean(fields[2], 
							 programGUI); 
      FormatSpec format = Translator.translateFormat(fields[3], 
						     programGUI); 

      return new VJuxta(cstyle, fstyles, horiz, format);
    }
    
    if (name == "VIndiv") {
      // VIndiv has seven fields; field 5, the decoration, is passed on as an unevaluated node.
      BoxSpec box = Translator.translateBox(fields[0], programGUI); 
      CStyle cstyle = Translator.translateCStyle(fields[1], programGUI); 
      Point cOffset = Translator.translateOffset(fields[2], programGUI); 
      FStyle[] fstyles = Translator.translateFStyles(fields[3], 
						     programGUI); 
      Point[] fOffsets = Translator.translateOffsets(fields[4], 
						     programGUI); 
      Node decor = fields[5]; 
      FormatSpec formatSpec = Translator.translateFormat(fields[6], 
							 programGUI); 

      return new VIndiv(box, cstyle, cOffset, fstyles, fOffsets, decor, formatSpec);
    }

    throw new Error("Translator: Bad VStyle constructor: " + name);
  }

  /**
   * Translate a CStyle value in programGUI, expressed as an expression tree.
   *
   * @param node Root of expression tree.
   * @param programGUI GUI object.
   */
  public static CStyle translateCStyle(Node node, ProgramGUI programGUI) {

    // get root of expression tree

    if (node == null) {
      // Both a null node and a wrong datatype fall back to the CHide default, but an unknown
      // CStyle constructor still throws.
      programGUI.postError("Bad CStyle");
      return CHide.getDefault();
    }

    Node.NodeData nodeData = node.evalNode(programGUI);

    if ((nodeData == null) || (nodeData.datatypeName != "CStyle")) {
      programGUI.postError("Bad CStyle: not a CStyle datatype");
      return CHide.getDefault();
    }
      
    Node[] fields = nodeData.fields;
    
    String name = nodeData.name;

    if (name == "CHide") {
      return CHide.getDefault();
    }
      
    if (name == "CText") {
      BoxSpec box = Translator.translateBox(fields[0], programGUI);
      FormatSpec format =  Translator.translateFormat(fields[1], programGUI);
      
      return new CText(box, format);
    }
      
    if (name == "CImage") {
      // translateImage returns null when the literal is not an ImageIcon, and that null is passed
      // straight to CImage.
      ImageIcon image = Translator.translateImage(fields[0], programGUI);

      return new CImage(image);
    }

    throw new Error("Translator: Bad CStyle constructor: " + name);
  }

    
    
  /**
   * Create an array of FStyle elements.
   *
   * @param node Root of expression tree.
   * @param programGUI GUI object.
   */
  public static FStyle[] translateFStyles(Node node, ProgramGUI programGUI) {
    // Same list pattern as translateVStyles; every slot is filled, because translateFStyle falls
    // back to the FText default on null or wrong datatype.
    final ArrayList nodeList = node.evalNodeList(programGUI);
    final int size = nodeList.size();
    FStyle[] result = new FStyle[size];
    
    for (int i=0; i < size; ++i) {
      Node n = (Node)nodeList.get(i);
      result[i] = Translator.translateFStyle(n, programGUI);
    }

    return result;
  }


  /**
   * Translate an FStyle value in programGUI, expressed as an expression tree.
   * 
   * @param node Root of expression tree.
   * @param programGUI GUI object.
   */
  public static FStyle translateFStyle(Node node, ProgramGUI programGUI) {

    // get root of expression tree

    if (node == null) {
      // Failed FStyle translations fall back to the FText default rather than null.
      programGUI.postError("Bad FStyle");
      return FText.getDefault();
    }

    Node.NodeData nodeData = node.evalNode(programGUI);

    if ((nodeData == null) || (nodeData.datatypeName != "FStyle")) {
      programGUI.postError("Bad FStyle: not an FStyle datatype");
      return FText.getDefault();
    }    
      
    Node[] fields = nodeData.fields;
    
    String name = nodeData.name;    

    if (name == "FHide") {
      return FHide.getFHide();
    }
      
    if (name == "FText") {
      BoxSpec box = Translator.translateBox(fields[0], programGUI); 
      // Field 1 of FText is an integer line value, between the box and the format.
      int line = Translator.translateInt(fields[1], programGUI); 
      FormatSpec format = Translator.translateFormat(fields[2], programGUI); 

      return new FText(box, line, format);
    } 
      
    if (name == "FImage") {
      BoxSpec box = Translator.translateBox(fields[0], programGUI);

      return new FImage(box);
    } 
      
    if (name == "FLink") {
      BoxSpec box = Translator.translateBox(fields[0], programGUI);
      LinkSpec link = Translator.translateLink(fields[1], programGUI);
      // Recursive Style translation; a null result replaces the whole FLink with the FText default
      // rather than building a link without a style.
      Style style = Translator.translateStyle(fields[2], programGUI);
	
      // Catch problem with bad fields[2]
      if (style == null) {
        programGUI.postError("Bad style in FLink!");
        return FText.getDefault();
      }

      return new FLink(box, link, style);
    } 
      
    // An FStyle datatype with an unknown constructor throws instead of returning a default.
    throw new Error("Translator: unimplemented FStyle: " + name);
  }


  /**
   * Translate an Format value in programGUI, expressed as an expression tree.
   * 
   * @param node Root of expression tree.
   * @param programGUI GUI object.
   */
  public static FormatSpec translateFormat(Node node, ProgramGUI programGUI) {

    // get root of expression tree

    if (node == null) {
      // Unlike the Style, VStyle, CStyle and FStyle translators, no datatype name is checked; only
      // the constructor name decides, and any unrecognised name gives the default format.
      programGUI.postError("Null Format style");
      return Format.getDefaultFormat();
    }

    Node.NodeData nodeData = node.evalNode(programGUI);

    if (nodeData == null) {
      programGUI.postError("Bad Format style");
      return Format.getDefaultFormat();
    }    
      
    Node[] fields = nodeData.fields;
    
    // compute the actual Format
    String name = nodeData.name;

    if (name == "NoFormat") {
      return NoFormat.getNoFormat();
    }

    if (name == "Format") {
      // Format fields in order: font name, size, foreground colour, bold flag and italic flag.
      String fontName = Translator.translateFont(fields[0], programGUI); 
      int fontSize = Translator.translateInt(fields[1], programGUI); 
      // translateColor returns null for the NoColor constructor, so the foreground colour reaching
      // Format may be null.
      Color fgColor = Translator.translateColor(fields[2], programGUI); 
      boolean bold = Translator.translateBoolean(fields[3], programGUI); 
      boolean italic = Translator.translateBoolean(fields[4], programGUI); 

      return new Format(fontName, fontSize, fgColor, bold, italic);
    } 
    
    programGUI.postError("Unrecognised Format style");
    return Format.getDefaultFormat();
  }
  
  /**
   * Translate a Box value in programGUI, expressed as an expression tree.
   * 
   * @param node Root of expression tree.
   * @param programGUI GUI object.
   */
  public static BoxSpec translateBox(Node node, ProgramGUI programGUI) {
    // The default box is fetched once and returned on every failure path.
    final BoxSpec defaultBoxSpec = Box.getDefaultBox();

    // get root of expression tree

    if (node == null) {
      programGUI.postError("Null box style");
      return defaultBoxSpec;
    }

    Node.NodeData nodeData = node.evalNode(programGUI);

    if (nodeData == null) {
      programGUI.postError("Bad Box style");
      return defaultBoxSpec;
    }    
      
    final Node[] fields = nodeData.fields;
    
    final String name = nodeData.name;
    
    if (name == "NoBox") {
      return NoBox.getNoBox();
    }
    
    if (name == "Box") {
      // Box fields in order: width, height, border colour and background colour.
      int width = Translator.translateInt(fields[0], programGUI);
      int height = Translator.translateInt(fields[1], programGUI);
      Color borderColor = Translator.translateColor(fields[2], programGUI);
      Color bgColor = Translator.translateColor(fields[3], programGUI);
      
      return new Box(width, height, borderColor, bgColor);
    }
    
    programGUI.postError("No such box style:" + name);
    return defaultBoxSpec;
  } 
  
  /**
   * Translate a Link value in programGUI, expressed as an expression tree.
   * 
   * @param node Root of expression tree.
   * @param programGUI GUI object.
   */
  public static LinkSpec translateLink(Node node, ProgramGUI programGUI) {
    // NoLink serves both as the explicit NoLink result and as the fallback for each failure.
    final LinkSpec defaultLink = NoLink.getNoLink();

    // get root of expression tree

    if (node == null) {
      programGUI.postError("Null link style");
      return defaultLink;
    }

    Node.NodeData nodeData = node.evalNode(programGUI);

    if (nodeData == null) {
      programGUI.postError("Bad Link style");
      return defaultLink;
    }    
      
    final Node[] fields = nodeData.fields;
    
    final String name = nodeData.name;
    
    if (name == "NoLink") {
      return NoLink.getNoLink();
    }
    
    if (name == "Link") {
      // Link fields in order: tip offset tuple, horizontal-first flag, colour and target box.
      Point tipOffset = Translator.translateOffset(fields[0], programGUI);
      boolean horizFirst = Translator.translateBoolean(fields[1], programGUI);
      Color color = Translator.translateColor(fields[2], programGUI);
      BoxSpec targetBox = Translator.translateBox(fields[3], programGUI);
      
      return new Link(tipOffset, horizFirst, color, targetBox);
    }
    
    programGUI.postError("No such link style:" + name);
    return defaultLink;
  } 
  
  /**
   * Chosen by constructor index rather than name: index 0 is an RGB constructor with three integer
   * fields, index 1 is NoColor and gives null, and index 2 onward reads colorArray at index minus
   * 2, e.g. index 2 gives black and index 6 gives red. An index above 9 raises
   * ArrayIndexOutOfBoundsException.
   */
  public static Color translateColor(Node node, ProgramGUI programGUI) {
    final Color defaultColor = Color.black;
    final Color[] colorArray = { 
      Color.black, Color.blue, Color.green, Color.cyan, 
      Color.red, Color.magenta, Color.yellow, Color.white 
    };

    // get root of expression tree

    Node.NodeData nodeData = node.evalNode(programGUI);

    if (nodeData == null) {
      programGUI.postError("Null Color style");
      return defaultColor;
    }    
      
    final Node[] fields = nodeData.fields;   
    final int j = nodeData.constructorIndex;
    
    // remaining argument cases
    
    if (j == 0) {
      final int red = Translator.translateInt(fields[0], programGUI);
      final int green = Translator.translateInt(fields[1], programGUI);
      final int blue = Translator.translateInt(fields[2], programGUI);  

      // java.awt.Color throws IllegalArgumentException when a component lies outside 0 to 255.
      return new Color(red, green, blue);
    }

    if (j == 1) {
      // NoColor
      return null;
    }

    return colorArray[j - 2];
  } 
    
  /**
   * The constructor index selects one of the five logical Java font names; for example index 2
   * gives Font.MONOSPACED, which is also the fallback when evaluation fails.
   */
  public static String translateFont(Node node, ProgramGUI programGUI) {
    // Names of standard Java fonts (a fixed set)
    final String[] fontNames = {
      Font.SERIF, Font.SANS_SERIF, Font.MONOSPACED, Font.DIALOG, Font.DIALOG_INPUT
    };
    
    final Node.NodeData nodeData = node.evalNode(programGUI);

    if (nodeData == null) {
      // null font name
      programGUI.postError("Translator: Null Font name in style");
      return Font.MONOSPACED;
    }
    
    // An index of 5 or more raises ArrayIndexOutOfBoundsException.
    return fontNames[nodeData.constructorIndex];
  } 

  /**
   * Reduces the node and accepts only a literal holding an ImageIcon; anything else posts an error
   * and returns null. translateSequence and translateAction follow the same pattern for Midi
   * sequences and actions.
   */
  public static ImageIcon translateImage(Node node, ProgramGUI programGUI) {

    node.reduce(programGUI);
    Value val = node.getValue();

    if (val instanceof ValueLit) {
      Object o = ((ValueLit)val).getLiteral();

      if (o instanceof ImageIcon) return (ImageIcon)o;
    }

    programGUI.postError("Bad image style");
    return null;

  } 

  public static Sequence translateSequence(Node node, ProgramGUI programGUI) {
    node.reduce(programGUI);
    Value val = node.getValue();

    if (val instanceof ValueLit) {
      Object o = ((ValueLit)val).getLiteral();

      if (o instanceof Sequence) return (Sequence)o;
    }

    programGUI.postError("Bad Midi sequence style");
    return null;
  }

  /**
   * Translate a graph object to the appropriate Java
   * action object.
   */
  public static Action translateAction(Node node, ProgramGUI programGUI) {
    node.reduce(programGUI);
    Value val = node.getValue();

    if (val instanceof ValueLit) {
      Object o = ((ValueLit)val).getLiteral();

      if (o instanceof Action) return (Action)o;
    }

    programGUI.postError("Bad Action value");
    return null;
  }

  /**
   * Translates each element of a list into a Point, in order; a malformed element becomes (0, 0)
   * rather than being dropped.
   */
  public static Point[] translateOffsets(Node node, ProgramGUI programGUI) {
    final ArrayList nodeList = node.evalNodeList(programGUI);
    final int size = nodeList.size();
    Point[] result = new Point[size];
    
    for (int i=0; i < size; ++i) {
      Node n = (Node)nodeList.get(i);
      result[i] = Translator.translateOffset(n, programGUI);
    }
    
    return result;
  }

  public static Point translateOffset(Node node, ProgramGUI programGUI) {

    final Node.NodeData nodeData = node.evalNode(programGUI);

    if (nodeData == null) {
      programGUI.postError("Translator: bad style offset");
      return new Point(0, 0);
    }    

    // Offsets must be plain pairs: tuples carry a null datatype name and arity 2, and anything
    // else gives (0, 0) after an error.
    if ((nodeData.datatypeName != null) || (nodeData.arity != 2)) {
      programGUI.postError("Translator: bad style tuple");
      return new Point(0, 0);
    }
    
    final Node[] fields = nodeData.fields;
    int x = Translator.translateInt(fields[0], programGUI);
    int y = Translator.translateInt(fields[1], programGUI);

    return new Point(x, y);
  } 

  /**
   * Polygon
   */
  public static Polygon translatePolygon(Node node, ProgramGUI programGUI) {
    // Each list element is an (x, y) pair; the coordinates are split into parallel arrays so
    // vertex j of the polygon is element j of the list.
    final ArrayList nodeList = node.evalNodeList(programGUI);
    final int size = nodeList.size();
    int[] xPoints = new int[size];
    int[] yPoints = new int[size];

    for (int j=0; j < size; ++j) {
      final Node n = (Node)nodeList.get(j);
      final Point p = Translator.translateOffset(n, programGUI);
      xPoints[j] = p.x;
      yPoints[j] = p.y;
    }

    return new Polygon(xPoints, yPoints, size);
  }

  /**
   * Translate an Int value in programGUI, expressed as an expression tree.
   */
  public static int translateInt(Node node, ProgramGUI programGUI) {
    // The Int, Long, Boolean and String translators simply delegate evaluation to the node's own
    // conversion methods.
    return node.toInt(programGUI);
  }

  /**
   * Translate a Long value in programGUI, expressed as an expression tree.
   */
  public static long translateLong(Node node, ProgramGUI programGUI) {
    return node.toLong(programGUI);
  }

  /**
   * Translate a Bool value in programGUI, expressed as an expression tree.
   *
   * @param node Root of expression tree.
   */
  public static boolean translateBoolean(Node node, ProgramGUI programGUI) {
    return node.toBoolean(programGUI);
  } 

  public static String translateString(Node node, ProgramGUI programGUI) {
    return node.getString(programGUI);
  } 

  public static String translateHyperlink(Node node, ProgramGUI programGUI) {
    // evaluate root
    final Node.NodeMaybe nodeMaybe = node.evalMaybeNode(programGUI);

    // A null from evalMaybeNode means the value is not a Maybe, so an error is posted; a Nothing
    // value instead gives a null justHyperlink and returns null quietly.
    if (nodeMaybe == null) {
      programGUI.postError("Bad hyperlink in comment");
      return null;
    }
    
    final Node justHyperlink = nodeMaybe.getNodeJust();

    if (justHyperlink == null) return null;
    
    // get hyperlink
    return Translator.translateString(justHyperlink, programGUI);
  }


} // end of class Translator
