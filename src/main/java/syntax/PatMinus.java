/*
 * Represents a negated pattern, storing the pattern under the minus sign and printing it as (-
 * pat).
 */
package syntax;

/** Class <tt>PatMinus</tt>
 *  represents a negated pattern.
 *  
 */
public class PatMinus extends Pat {
    
    private Pat pat;
    
    public PatMinus(Pat pat) {
        this.pat = pat;
    }
    
    //========================================================================
    
    public Pat getPat() {
        return pat;
    }
    
    public String toString() {
        return "(- " + pat + ")";
    }
}
