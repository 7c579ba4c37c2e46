/*
 * Represents a list pattern [p1, ..., pn] whose elements are added in order, and builds its match
 * template from the program's standard list constructors.
 */
package syntax;

import alvirio.Template;
import alvirio.TemplateData;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vital.VitalException;

/** Class <tt>PatList</tt>
 *  represents a list pattern.
 *  
 */
public class PatList extends Pat {
    
    private List pats;
    
    public PatList() {
        this.pats = new ArrayList();
    }
    
    //========================================================================
    
    public void add(Pat pat) {
        pats.add(pat);
    }
    
    //============================================================
    
    public final Template generateTemplate(ModuleGUI moduleGUI, List names) throws VitalException {
        StandardConstructors stdcs = moduleGUI.getProgramGUI().getStandardConstructors();
        // One element iterator is shared by every level of the recursion, so each call consumes
        // exactly one element.
        return generate(moduleGUI, names, stdcs, pats.iterator());
    }
    
    /** Builds the cons chain for the remaining patterns, ending in nil. */
    private final Template generate(
    ModuleGUI moduleGUI,
    List names,
    StandardConstructors stdcs,
    Iterator it) throws VitalException {
        if (it.hasNext()) {
            // Each element becomes a cons node whose fields are the head's template and the rest
            // of the list, so [a, b] yields Cons(a, Cons(b, Nil)) and an empty list yields Nil
            // alone. The head is generated first, so names are recorded left to right.
            TemplateData td = new TemplateData(stdcs.getCons());
            Pat hd = (Pat)it.next();
            td.addTemplate(hd.generateTemplate(moduleGUI, names));
            td.addTemplate(generate(moduleGUI, names, stdcs, it));
            return td;
        }
        return new TemplateData(stdcs.getNil());
    }
    
    //========================================================================
    
    public String toString() {
        String s = "[";
        Iterator it = pats.iterator();
        // Reads the first element without checking, so printing requires at least one element.
        s += ((Pat)it.next()).toString();
        while (it.hasNext()) {
            s += ", " + ((Pat)it.next()).toString();
        }
        s += "]";
        return s;
    }
    
}
