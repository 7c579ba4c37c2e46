/*
 * Represents a labelled-field pattern: a constructor followed by field patterns, collected through
 * add in the order the parser supplies them. toString prints it as (LAB C  f1, f2), with two
 * spaces after the constructor and commas between the field patterns.
 */
package syntax;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Class <tt>PatLab</tt>
 *  represents a pattern involving labelled fields.
 *  
 */
public class PatLab extends Pat {
    
    private Qcon qc;
    private List fpats;
    
    public PatLab(Qcon qcon) {  //incomplete
        this.qc = qcon;
        fpats = new ArrayList();
    }
    
    //========================================================================
    
    public void add(FPat fpat) {
        fpats.add(fpat);
    }
    
    public String toString() {
        String s = "(LAB "+qc+"  ";
        Iterator it = fpats.iterator();
        if (it.hasNext()) {
            s += ((FPat)it.next()).toString();
            while (it.hasNext()) {
                s += ", " + ((FPat)it.next()).toString();
            }
        }
        s += ")";
        return s;
    }
    
}
