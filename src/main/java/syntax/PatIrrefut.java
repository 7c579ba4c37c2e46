/*
 * Represents an irrefutable pattern ~pat and holds the inner pattern for later stages. Its name is
 * the inner pattern's name, and toString shows the tilde with the inner pattern inside
 * parentheses.
 */
package syntax;

/** Class <tt>PatIrrefut</tt>
 *  represents a pattern constructor &ldquo;~&rdquo;
 *  denoting an irrefutable pattern.
 *  
 */
public class PatIrrefut extends Pat {
    
    private Pat pat;
    
    public PatIrrefut(Pat pat) {
        this.pat = pat;
    }
    
    //========================================================================
    
    public Pat getPat() {
        return pat;
    }
    
    //------------------------------------------------------------------------
    public String getName() { return pat.getName(); }     
    //------------------------------------------------------------------------
    
    public String toString() {
        return "(~ " + pat + ")";
    }
    
}
