package gui;

import alvirio.Node;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import parser.ParseException;
import parser.VitalParser;

import style.ModuleStyle;

import syntax.Decl;
import syntax.Module;
import syntax.StandardConstructors;
import syntax.String2;

import vital.Vital;
import vital.VitalException;
import vital.VitalFileSystem;

/** A class representing a normal (i.e., non-interactive) 
    Module, viewed as a part of a Program.
    The source text is shown read-only; the module cannot be saved.
 */
   

public final class ModuleNormGUI extends ModuleGUI {

  /**  The directory of the library modules.
   */

  private static final String DIRECTORY_NORM = "./lib";

  /* ======================== ModuleGUI State  ========================== */

  /** The name of the module GUI.
   */
  private final String name;

  /** The text of the associated module.
    */
  private final List sourceTextLines;

  /** The syntactic module.
      This field is null until the module has been parsed.
   */
  private Module module;

  /** Has this module already been compiled? 
   */
  private boolean alreadyCompiled;

  /** When viewed as part of a scrolling program, a module may have an offset
    */
  private final MCVector mcWorkspaceOffset;

  /* ======================== Auxiliary State Needed ===================== */

  /** The workspace displays the nodes of the module.
   */
  private final Workspace workspace; 

  /* =========================== ModuleNormGUI Methods =================== */

  private ModuleNormGUI(ProgramGUI program, String name) {
    this.program = program;
    this.vital = program.getVital();
    this.name = name;
    mcWorkspaceOffset = new MCVector(this);
    sourceTextLines = new ArrayList();
    workspace = new Workspace(this);
    alreadyCompiled = false;
  }

  public String getName() {
    return name;
  }

  // Expect lines to be added in sequence.
  public void add(String line) {
    // Line order is display order: the first line added is drawn at the top.
    sourceTextLines.add(line);
  }

  void setModule(Module module) {
    this.module = module;
  }


  /* ============================= Saving Modules ============================= */

  /** Non-interactive modules have nothing to save, so this does nothing.
    */
  public void inviteUserToSaveModule() {}


  MCVector getMCWorkspaceOffset() {
    return mcWorkspaceOffset;
  }

  void mousePressed(MouseEvent e) {
    if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
      mcWorkspaceOffset.mousePressed(e);
  }

  void mouseDragged(MouseEvent e) {
    mcWorkspaceOffset.mouseDragged(e);
  }

  void mouseReleased(MouseEvent e) {
    mcWorkspaceOffset.mouseReleased(e);
  }

  void mouseWheelMoved(MouseWheelEvent e) {
    mcWorkspaceOffset.mouseWheelMoved(e);
  }

  void resetOffset() {
    mcWorkspaceOffset.resetVector();
    // The viewport is refreshed so the reset offset shows at once.
    vital.refreshViewport();
  }


  /* ======================== Display ========================== */ 

  /** Displays the module.
   */

  final void display(Graphics g, int width, int height) {
    ModuleStyle ms = getModuleStyle();

    workspace.display(g,width,height);
    displayModuleName(g, width, height);

    // Now draw the srcText.
    g.setColor(ms.getProgramColor());
    g.setFont(ms.getProgramFont());

    Point mcVector = mcWorkspaceOffset.getVector();
    // Upper Left of first line of text.
    int startX = mcVector.x + ms.getProgramOriginX();
    // Lines start at the style origin shifted by the scroll offset; with origin y 20, pitch 15 and
    // offset y -5 the lines are drawn at 15, 30, 45.
    int startY = mcVector.y + ms.getProgramOriginY();

    for (Iterator i = sourceTextLines.iterator(); i.hasNext(); ) {
      String line = (String) i.next();
      g.drawString(line,startX,startY);
      startY = startY + ms.getLinePitch();
    }

  }


  /* ========================= Input and Output ==================== */ 

  /** Creates the module, reads its source text for display
      and parses it. Returns null if loading or parsing fails.
   */

  static ModuleNormGUI readInModuleNorm(ProgramGUI program, String name) {
    Vital vital = program.getVital();
    ModuleNormGUI module = new ModuleNormGUI(program, name);
    BufferedReader in = null;
    try {
      String fileName = name + ".hs";
      // Reads the file twice: this first pass keeps every line for display, and the parse below
      // opens a fresh reader.
      in = vital.getBufferedReader(fileName, VitalFileSystem.NORM);
      while (true) {
        String next = in.readLine();
        if (next == null) break;
        module.add(next);
      }
      in.close();

      try {
        in = vital.getBufferedReader(fileName, VitalFileSystem.NORM);
        // The parser reads from whichever reader was passed here last, so this call must come
        // before moduleTerminated.
        VitalParser.getParser(in); //Sets Parser's toplevel state to this reader.
        Module stx = VitalParser.moduleTerminated();
        String stxName = stx.getName();
        // A name mismatch is only reported; the module is still kept and returned.
        if (!Objects.equals(stxName, name)) {
          vital.postError("Module name, " + stxName  
            +  ", does not agree with file name, " + name);
        }
        module.setModule(stx);
        in.close();
      } catch (ParseException pe) {
        vital.postError("Problems parsing module " + name
                        + "\nError is " + pe.getMessage());
        // On a parse error the displayable lines are discarded along with the module, since null
        // is returned.
        in.close();
        return null;
      }
    } catch (Exception e) {
      // Any other failure, including an I/O error while closing, also yields null after posting
      // the error; the reader is closed.
      try { if (in != null) in.close(); } catch (IOException x) {}
      vital.postError("Problems when attempting to load module " + name
                      + "\nError is " + e.getMessage());
      return null;
    }
    return module;
  }


  void save() {
    vital.warn("Non-interactive modules cannot be saved!");
  }


  /* ====================== Support for the Compiler ===================== */

  List getImportedModuleNames() {
    // Requires the module to have been parsed; module is null until setModule is called.
    return module.getImports();
  }

  // Export checks, useful in determining whether module qualified
  // names should be used.

  boolean hasExportList() {
    return module.hasExportList();
  }

  boolean isExportedVar(String2 var) {
    return module.isExportedVar(this, var);
  }

  boolean isExportedConstr(String2 constrName) {
    return module.isExportedConstr(this, constrName);
  }

  boolean isExportedTypeClass(String2 typeClass) {
    return module.isExportedTypeClass(this, typeClass);
  }

  boolean isExportedDataType(String2 dataType) {
    return module.isExportedDataType(this, dataType);
  }

  void buildTables() {
    // Returns at once only after generateCode has finished for this module.
    if (alreadyCompiled) return;
    if (isPreludeModule()) {
      StandardConstructors scs = new StandardConstructors(this);
      program.setStandardConstructors(scs);
      // For the Prelude, the standard types' slots are reserved and their constructors inserted
      // before any declaration adds entries.
      dataTypeTable.insertPlaceHolders(StandardConstructors.NUMBER_OF_TYPES);
      scs.insertInto(constructorMap);
    }
    // Every module, including the Prelude, gets the Prelude as its first imported module.
    importedModules.add(program.lookupPrelude());
    // Then add every imported module
    for (Iterator i = module.getImports().iterator(); i.hasNext(); ) {
      String r = (String) i.next();
      ModuleGUI m = getProgramGUI().lookupModuleName(r);
      if (m != null) {
        importedModules.add(m);
      } else {
        // An unresolved import is reported and skipped; table building continues with the rest.
        postError("Module " + r + " cannot be imported.");
      }
    }
    for (Iterator i = module.getDeclIterator(); i.hasNext(); ) {
      Object o = i.next();
      if (o instanceof Decl) {
        Decl d = (Decl) o;
        try {
          d.buildTables(this);
        } catch (VitalException e) {
          // A declaration error aborts the whole build instead of being posted.
          throw new Error("ModuleNormGUI: " + e.getMessage());
        }
      } else {
        System.out.println("ModuleNormGUI: what is this object: " + o);
      }
    }

    //Add the constructors to the constructor table.
    constructorMap.addConstructors(dataTypeTable,fixPrecMap);

    if (isPreludeModule()) {
      //Need to Insert the pointers to the standard functions into
      //standardVarsTable.

      // Method 'shows'
      int i = varTable.lookup("shows");
      // lookup returns -1 when the name is absent; each of the five standard methods must exist in
      // the Prelude.
      if (i==-1) {
        throw new Error("Method 'shows' not defined in Prelude");
      }
      Node shows = varTable.getNode(i);
      // Method 'show'
      i = varTable.lookup("show");
      if (i==-1) {
        throw new Error("Method 'show' not defined in Prelude");
      }
      Node show = varTable.getNode(i);
   
      // Method 'style'
      i = varTable.lookup("style");
      if (i == -1) {
        throw new Error("Method 'style' not defined in Prelude");
      }
      Node style = varTable.getNode(i);
       
      // Method 'edit'
      i = varTable.lookup("edit");
      if (i== -1) {
        throw new Error("Method 'edit' not defined in Prelude");
      }
      Node edit = varTable.getNode(i);
       
       
      // Method 'adjust'
      i = varTable.lookup("adjust");
      if (i== -1) {
        throw new Error("Method 'adjust' not defined in Prelude");
      }
      Node adjust = varTable.getNode(i);
       
      // Set once, after all five nodes were found.
      getProgramGUI().getStandardVarsTable().set(shows,show,style,edit,adjust);
    }
  }

  /** Generates code for every declaration of the module.
      It is ok for this method to get called multiple times:
      once the module is compiled, later calls do nothing.
    */

  void generateCode() {
    if (alreadyCompiled) return;
    for (Iterator i = module.getDeclIterator(); i.hasNext(); ) {
      // Unlike buildTables, every element is cast to Decl without a check.
      Decl d = (Decl) i.next();
      try {
        d.generateCode(this);
      } catch (VitalException e) {
        throw new Error("ModuleNormGUI: " + e.getMessage());
      }
    }
    // Set only after every declaration succeeds; if one throws, the flag stays false and a later
    // call starts over from the first declaration.
    alreadyCompiled = true;
  }

  final void scrollBarHAdjust(int value) {
    mcWorkspaceOffset.scrollBarHAdjust(value);
  }

  final void scrollBarVAdjust(int value) {
    mcWorkspaceOffset.scrollBarVAdjust(value);
  }
  
  final void refreshScrollBars() {
    mcWorkspaceOffset.refreshScrollBars();
  }

} // End of ModuleNormGUI class
