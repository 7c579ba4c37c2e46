/*
 * Represents a tuple pattern by its element patterns, added in order, and matches it by rewriting
 * it into applications of a tuple constructor of the same size.
 */
package syntax;

import alvirio.Template;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vital.VitalException;

/** Class <tt>PatTuple</tt>
 *  represents a tuple pattern.
 *  
 */
public class PatTuple extends Pat {
    
    private List pats;
    
    public PatTuple() { this.pats = new ArrayList(); }
    
    public void add(Pat pat) { pats.add(pat); }
    
    public List getPats() { return pats; }
    
    /** Translates the tuple into applications of the tuple constructor. */
    Pat translate() {
        // Builds a left-nested application chain: (p, q) becomes PatApp(PatApp(tuple constructor
        // of size 2, p), q), so PatApp adds the fields in order; with no elements the result is
        // the bare constructor of size 0.
        int dim = pats.size();
        TupleCon tupleCon = new TupleCon(dim);
        Pat result = new PatGcon(tupleCon);
        for (int i = 0; i < dim; i++) {
            Pat pat = (Pat)pats.get(i);
            result = new PatApp(result, pat);
        }
        return result;
    }
    
    public Template generateTemplate(ModuleGUI moduleGUI, List names) throws VitalException {
        return translate().generateTemplate(moduleGUI, names);
    }
    
    public String toString() {
        Iterator it = pats.iterator();
        // Reads the first element without checking, so printing needs at least one element.
        String s = "(TUP "+it.next().toString();
        while (it.hasNext()) {
            s += ", "+it.next().toString();
        }
        s += ")";
        return s;
    }
    
}
