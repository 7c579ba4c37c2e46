/*
 * Holds a parsed module declaration: its identifier, an optional export list, and the lists of
 * import and top-level declarations, all as given to the constructor. toString prints the module
 * back in a source-like form. getImports and getDeclIterator hand the imports and declarations to
 * callers. The isExported methods answer whether a qualified name appears in the export list. A
 * null export list means the module has none; hasExportList reports this and must be checked
 * before calling any isExported method, because each of them iterates exports directly.
 */
package syntax;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Class <tt>Module</tt>
 *  represents a &ldquo;module&rdquo; declaration.
 *
 *  @see Topdecl
 */
public class Module {
    
    private Modid modid;
    /**
     * Null when the declaration has no export list; the isExported methods iterate it without a
     * null check.
     */
    private List exports;
    private List impdecls;
    private List topdecls;
    
    public Module(Modid modid, List exports, List impdecls, List topdecls) {
        this.modid = modid;
        this.exports = exports;
        this.impdecls = impdecls;
        this.topdecls = topdecls;
    }

    public String toString() {
        String s = "module "+modid.toString();
        // A null export list prints nothing, while an empty one prints "()", so the two cases stay
        // distinct in the output.
        if (exports != null) {
            s += "(";
            Iterator i = exports.iterator();
            if (i.hasNext()) {
                s += i.next(); /* better use getName() of the export spec */
                while (i.hasNext())
                    s += ", " + i.next();   /* better use getName() of the export spec */
            }
            s += ")";
        }
        s += " where {\n";
        // Imports and top-level declarations are each joined with ";\n " and closed by ";\n", so
        // imports A and B yield "A;\n B;\n"; an empty list adds nothing before the blank
        // separating line.
        Iterator i = impdecls.iterator();
        if (i.hasNext()) {
            s += i.next();
            while (i.hasNext())
                s+= ";\n " + i.next();
            s += ";\n";
        }
        s += "\n";
        i = topdecls.iterator();
        if (i.hasNext()) {
            s += i.next();
            while (i.hasNext())
                s += ";\n " + i.next();
            s += ";\n";
        }
        s += "}\n";
        return s;
    }
    
    //========================================================================

    public List getImports() {
        // Collects the module name of each import declaration in declaration order, keeping
        // duplicates; the cast assumes every element of impdecls is a DeclImp, otherwise a
        // ClassCastException is thrown.
        List results = new ArrayList();
        for (DeclImp declImp : (List<DeclImp>)impdecls) {
            results.add(declImp.getModuleName());
        }
        return results;
    }
    
    public String getName() {
        return modid.toString();
    }
    
    public Iterator getDeclIterator() {
        // The iterator runs over the stored list itself, so removing through it changes this
        // module.
        return topdecls.iterator();
    }
    
    public boolean hasExportList() {
        return exports != null;
    }
    
    public boolean isExportedVar(ModuleGUI moduleGUI, String2 qName) {
        String moduleName = qName.getModuleName();
        String name = qName.getName();
        // Export entries are checked in order and the first match returns true. Qualifiers rule a
        // match out only when both names carry one and they differ. Names are compared with != on
        // the String references, so a match needs the very same String object.
        for (Export export : (List<Export>) exports) {
            if (export instanceof ExportVar) {
                String2 qName2 = ((ExportVar) export).getQName();
                String moduleName2 = qName2.getModuleName();
                String name2 = qName2.getName();
                if (moduleName != null && moduleName2 != null && moduleName != moduleName2)
                    continue;
                if (name != name2)
                    continue;
                return true;
            }
            // For a type export with a constructor list, only entries that are Var instances are
            // considered, and their qualifier is taken from the type constructor's qualified name.
            if (export instanceof ExportQtyconCNames) {   //incomplete
                ExportQtyconCNames exportQtyconCNames = (ExportQtyconCNames) export;
                TypeQCon typeQCon = exportQtyconCNames.getTypeQCon();
                String moduleName2 = typeQCon.getQName().getModuleName();
                List cNames = exportQtyconCNames.getCNames();
                for (CName cName : (List<CName>) cNames) {
                    if ( cName instanceof Var) {
                        String name2 = cName.getName();
                        if (moduleName != null && moduleName2 != null && moduleName != moduleName2)
                            continue;
                        if (name != name2)
                            continue;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isExportedConstr(ModuleGUI moduleGUI, String2 qName) {
        String moduleName = qName.getModuleName();
        String name = qName.getName();
        // Here the qualifier of the queried name is checked against this module's own name rather
        // than the export entry's; an unqualified name skips that check. A (..) entry posts an
        // error through the GUI and is skipped, and an entry with no constructor list never
        // matches.
        for (Export export : (List<Export>) exports) {
            if (export instanceof ExportQtyconAll) {
                moduleGUI.getVital().postError("Implementation of (..) export list notation not implemented");
                continue;
            }    
            if (export instanceof ExportQtyconCNames) {
                ExportQtyconCNames exportQtyconCNames = (ExportQtyconCNames) export;
                List cnames =  exportQtyconCNames.getCNames();
                for (CName cname : (List<CName>) cnames) {
                    String name2 = cname.getName();
                    if (moduleName != null && moduleName != getName())
                        continue;
                    if (name != name2)
                        continue;
                    return true;
                }
            }
            if (export instanceof ExportQtyconNone) {   //incomplete
            }
        }
        return false;
    }
    
    public boolean isExportedTypeClass(ModuleGUI moduleGUI, String2 qName) {
        String moduleName = qName.getModuleName();
        String name = qName.getName();
        // Only the qualified name of an export with a constructor list is matched, using the same
        // qualifier rule as isExportedVar; a (..) entry posts an error and is skipped.
        for (Export export : (List<Export>) exports) {
            if (export instanceof ExportQtyconAll) {
                moduleGUI.getVital().postError("Implementation of (..) export list notation not implemented");
                continue;
            }    
            if (export instanceof ExportQtyconCNames) {   //incomplete
                ExportQtyconCNames exportQtyconCNames = (ExportQtyconCNames) export;
                String2 qName2 = exportQtyconCNames.getQName();
                String moduleName2 = qName2.getModuleName();
                String name2 = qName2.getName();
                if (moduleName != null && moduleName2 != null && moduleName != moduleName2)
                    continue;
                if (name != name2)
                    continue;
                return true;
            }
        }
        return false;
    }

    public boolean isExportedDataType(ModuleGUI moduleGUI, String2 qName) {
        String moduleName = qName.getModuleName();
        String name = qName.getName();
        // Both the constructor-list form and the bare type form match on the type constructor's
        // name, and a qualified query is checked against this module's own name; a (..) entry
        // posts an error and is skipped.
        for (Export export : (List<Export>) exports) {
            if (export instanceof ExportQtyconAll) {
                moduleGUI.getVital().postError("Implementation of (..) export list notation not implemented");
                continue;
            }    
            if (export instanceof ExportQtyconCNames) {   //incomplete
                ExportQtyconCNames exportQtyconCNames = (ExportQtyconCNames) export;
                TypeQCon typeQCon = exportQtyconCNames.getTypeQCon();
                String2 qName2 = typeQCon.getQName();
                String moduleName2 = qName2.getModuleName();
                String name2 = qName2.getName();
                if (moduleName != null && moduleName != getName())
                    continue;
                if (name != name2)
                    continue;
                return true;
            }
            if (export instanceof ExportQtyconNone) {   //incomplete
                ExportQtyconNone exportQtyconNone = (ExportQtyconNone) export;
                TypeQCon typeQCon = exportQtyconNone.getTypeQCon();
                String2 qName2 = typeQCon.getQName();
                String moduleName2 = qName2.getModuleName();
                String name2 = qName2.getName();
                if (moduleName != null && moduleName != getName())
                    continue;
                if (name != name2)
                    continue;
                return true;
            }
        }
        return false;
    }
}
