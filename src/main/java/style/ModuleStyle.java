/*
 * Bundle of module workspace settings (colours, sizes, spacings and fonts), each kept in a final
 * field and returned unchanged by its getter. One default instance is built when the class loads,
 * from the private constants, and getDefault returns it. Other instances come from the public
 * constructor, which takes all 37 values by position and stores them without any checks. Nothing
 * in this class reads its own settings, so what each value means rests with the callers of the
 * getters.
 */
package style;

import java.awt.Color;
import java.awt.Font;

public final class ModuleStyle {
  /**
   * These constants are used only to build the default instance below; changing one changes what
   * getDefault returns for every caller. The colour is RGB 255, 255, 196.
   */
  private static final Color WORKSPACE_BG_COLOR = new Color(255, 255, 196);
  private static final Color GRID_COLOR = Color.gray;
  private static final Color AXIS_COLOR = Color.red;
  private static final int GRID_INTERVAL = 100;
  private static final int SNAP_QUANTUM = 25;
  private static final Color RULER_COLOR = Color.magenta;
  private static final int TICK1 = 5;
  private static final int TICK2 = 8;
  private static final int TICK3 = 12;
  private static final int INC1 = 10;
  private static final int INC2 = 50;
  private static final int INC3 = 100;
  private static final int INIT_LOCN_X = 50;
  private static final int INIT_LOCN_Y = 50;
  private static final int DELTA_Y = 50;
  private static final int CURSOR_SIZE1 = 2;
  private static final int CURSOR_SIZE2 = 10;
  private static final Color CURSOR_COLOR = Color.red;
  private static final int MODULE_NAME_INDENT_X = 20;
  private static final int MODULE_NAME_INDENT_Y = 20;
  private static final Color MODULE_NAME_COLOR = Color.gray;
  private static final int MODULE_NAME_FONT_SIZE = 14;
  /**
   * Built from MODULE_NAME_FONT_SIZE, so in the default the font and the separate size setting
   * agree; the constructor itself does not tie the two together.
   */
  private static final Font MODULE_NAME_FONT = new Font(Font.MONOSPACED, Font.PLAIN, MODULE_NAME_FONT_SIZE);
  private static final int BOX_SIZE = 7;
  private static final int BOX_GAP = 28;
  private static final Color BOX_LINE_COLOR = Color.black;
  /**
   * In the default, the error colour and the plain line colour are both black.
   */
  private static final Color BOX_ERROR_COLOR = Color.black;
  private static final Color BOX_SELECTED_COLOR = Color.red;
  private static final Color BOX_ERROR_AND_SELECTED_COLOR = Color.magenta;
  private static final int PROGRAM_ORIGIN_X = 50;
  private static final int PROGRAM_ORIGIN_Y = 50;
  private static final int LINE_PITCH = 15;
  private static final int EPSILON = 1;
  private static final int PROGRAM_FONT_SIZE = 14;
  /**
   * As with the module name font, this font is built from the size constant, so the two match only
   * in the default.
   */
  private static final Font PROGRAM_FONT = new Font(Font.MONOSPACED, Font.PLAIN, PROGRAM_FONT_SIZE);
  private static final Color PROGRAM_COLOR = Color.blue;
  private static final Color PROGRAM_ERROR_COLOR = Color.red;
  
  /**
   * Each field holds exactly the constructor argument of the same name.
   */
  private final Color workspaceBgColor;
  private final Color gridColor;
  private final Color axisColor;
  private final int gridInterval;
  private final int snapQuantum;
  
  private final Color rulerColor;
  private final int tick1;
  private final int tick2;
  private final int tick3;
  private final int inc1;
  private final int inc2;
  private final int inc3;
  
  private final int initLocnX;
  private final int initLocnY;
  private final int deltaY;
  
  private final int cursorSize1;
  private final int cursorSize2;
  private final Color cursorColor;
  
  private final int moduleNameIndentX;
  private final int moduleNameIndentY;
  private final Color moduleNameColor;
  private final int moduleNameFontSize;
  private final Font moduleNameFont;
  
  private final int boxSize;
  private final int boxGap;
  private final Color boxLineColor;
  private final Color boxErrorColor;
  private final Color boxSelectedColor;
  private final Color boxErrorAndSelectedColor;
  
  private final int programOriginX;
  private final int programOriginY;
  private final int linePitch;
  private final int epsilon;
  
  private final int programFontSize;
  private final Font programFont;
  private final Color programColor;
  private final Color programErrorColor;
  
  /**
   * Must stay below the Color and Font constants: those are not compile-time constants and get
   * their values in textual order, so moving this line above them would pass null for each of
   * them. The int constants are compile-time constants and are not affected by order.
   */
  private static final ModuleStyle DEFAULT_MODULE_STYLE = new ModuleStyle(
      WORKSPACE_BG_COLOR,
      GRID_COLOR,
      AXIS_COLOR,
      GRID_INTERVAL,
      SNAP_QUANTUM,
      RULER_COLOR,
      TICK1,
      TICK2,
      TICK3,
      INC1,
      INC2,
      INC3,
      INIT_LOCN_X,
      INIT_LOCN_Y,
      DELTA_Y,
      CURSOR_SIZE1,
      CURSOR_SIZE2,
      CURSOR_COLOR,
      MODULE_NAME_INDENT_X,
      MODULE_NAME_INDENT_Y,
      MODULE_NAME_COLOR,
      MODULE_NAME_FONT_SIZE,
      MODULE_NAME_FONT,
      BOX_SIZE,
      BOX_GAP,
      BOX_LINE_COLOR,
      BOX_ERROR_COLOR,
      BOX_SELECTED_COLOR,
      BOX_ERROR_AND_SELECTED_COLOR,
      PROGRAM_ORIGIN_X,
      PROGRAM_ORIGIN_Y,
      LINE_PITCH,
      EPSILON,
      PROGRAM_FONT_SIZE,
      PROGRAM_FONT,
      PROGRAM_COLOR,
      PROGRAM_ERROR_COLOR);
  
  /**
   * Arguments are positional and many share a type, so swapping two ints or two colours still
   * compiles and stores the wrong setting; the order here must match the call that builds the
   * default.
   */
  public ModuleStyle(Color workspaceBgColor,
      Color gridColor,
      Color axisColor,
      int gridInterval,
      int snapQuantum,
      Color rulerColor,
      int tick1,
      int tick2,
      int tick3,
      int inc1,
      int inc2,
      int inc3,
      int initLocnX,
      int initLocnY,
      int deltaY,
      int cursorSize1,
      int cursorSize2,
      Color cursorColor,
      int moduleNameIndentX,
      int moduleNameIndentY,
      Color moduleNameColor,
      int moduleNameFontSize,
      Font moduleNameFont,
      int boxSize,
      int boxGap,
      Color boxLineColor,
      Color boxErrorColor,
      Color boxSelectedColor,
      Color boxErrorAndSelectedColor,
      int programOriginX,
      int programOriginY,
      int linePitch,
      int epsilon,
      int programFontSize,
      Font programFont,
      Color programColor,
      Color programErrorColor) {
    // Calls Object's constructor explicitly; it adds nothing beyond what would run anyway.
    super();
    this.workspaceBgColor = workspaceBgColor;
    this.gridColor = gridColor;
    this.axisColor = axisColor;
    this.gridInterval = gridInterval;
    this.snapQuantum = snapQuantum;
    this.rulerColor = rulerColor;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.inc1 = inc1;
    this.inc2 = inc2;
    this.inc3 = inc3;
    this.initLocnX = initLocnX;
    this.initLocnY = initLocnY;
    this.deltaY = deltaY;
    this.cursorSize1 = cursorSize1;
    this.cursorSize2 = cursorSize2;
    this.cursorColor = cursorColor;
    this.moduleNameIndentX = moduleNameIndentX;
    this.moduleNameIndentY = moduleNameIndentY;
    this.moduleNameColor = moduleNameColor;
    this.moduleNameFontSize = moduleNameFontSize;
    this.moduleNameFont = moduleNameFont;
    this.boxSize = boxSize;
    this.boxGap = boxGap;
    this.boxLineColor = boxLineColor;
    this.boxErrorColor = boxErrorColor;
    this.boxSelectedColor = boxSelectedColor;
    this.boxErrorAndSelectedColor = boxErrorAndSelectedColor;
    this.programOriginX = programOriginX;
    this.programOriginY = programOriginY;
    this.linePitch = linePitch;
    this.epsilon = epsilon;
    this.programFontSize = programFontSize;
    this.programFont = programFont;
    this.programColor = programColor;
    this.programErrorColor = programErrorColor;
  }

  /**
   * Always returns the same shared instance.
   */
  public static ModuleStyle getDefault() {
    return DEFAULT_MODULE_STYLE;
  }

  /**
   * Each getter below returns its field without copying or computing anything.
   */
  public Color getWorkspaceBgColor() {
    return workspaceBgColor;
  }

  public Color getGridColor() {
    return gridColor;
  }

  public Color getAxisColor() {
    return axisColor;
  }

  public int getGridInterval() {
    return gridInterval;
  }

  public int getSnapQuantum() {
    return snapQuantum;
  }

  public Color getRulerColor() {
    return rulerColor;
  }

  public int getTick1() {
    return tick1;
  }

  public int getTick2() {
    return tick2;
  }

  public int getTick3() {
    return tick3;
  }

  public int getInc1() {
    return inc1;
  }

  public int getInc2() {
    return inc2;
  }

  public int getInc3() {
    return inc3;
  }

  public int getInitLocnX() {
    return initLocnX;
  }

  public int getInitLocnY() {
    return initLocnY;
  }

  public int getDeltaY() {
    return deltaY;
  }

  public int getCursorSize1() {
    return cursorSize1;
  }

  public int getCursorSize2() {
    return cursorSize2;
  }

  public Color getCursorColor() {
    return cursorColor;
  }

  public int getModuleNameIndentX() {
    return moduleNameIndentX;
  }

  public int getModuleNameIndentY() {
    return moduleNameIndentY;
  }

  public Color getModuleNameColor() {
    return moduleNameColor;
  }

  public int getModuleNameFontSize() {
    return moduleNameFontSize;
  }

  public Font getModuleNameFont() {
    return moduleNameFont;
  }

  public int getBoxSize() {
    return boxSize;
  }

  public int getBoxGap() {
    return boxGap;
  }

  public Color getBoxLineColor() {
    return boxLineColor;
  }

  public Color getBoxErrorColor() {
    return boxErrorColor;
  }

  public Color getBoxSelectedColor() {
    return boxSelectedColor;
  }

  public Color getBoxErrorAndSelectedColor() {
    return boxErrorAndSelectedColor;
  }

  public int getProgramOriginX() {
    return programOriginX;
  }

  public int getProgramOriginY() {
    return programOriginY;
  }

  public int getLinePitch() {
    return linePitch;
  }

  public int getEpsilon() {
    return epsilon;
  }

  public int getProgramFontSize() {
    return programFontSize;
  }

  public Font getProgramFont() {
    return programFont;
  }

  public Color getProgramColor() {
    return programColor;
  }

  public Color getProgramErrorColor() {
    return programErrorColor;
  }
}
