/*
 * Wraps a qualified variable symbol written in parentheses. Qualification, module name, bare name,
 * qualified name and fixity are each taken unchanged from the wrapped symbol. The parenthesized
 * form therefore behaves like the symbol itself everywhere except toString, which adds the
 * parentheses.
 */
package syntax;

/** Class <tt>ParenQvarsym</tt>
 *  represents a parenthesized qualified variable symbol.  
 *  
 */
public class ParenQvarsym extends Qvar {
    
    private Qvarsym qvarsym;
    
    public ParenQvarsym(Qvarsym qvarsym) {
        this.qvarsym = qvarsym;
    }

    //==========================================
    public boolean isQualified() {
        return qvarsym.isQualified();
    }
    //------------------------------------------

    public String getModuleName() {
        return qvarsym.getModuleName();
    }
    public String getName() {
        return qvarsym.getName();
    }
    public String2 getQName() {
        return qvarsym.getQName();
    }
    //------------------------------------------

    Fixity getFixity() {
        return qvarsym.getFixity();
    }
    
    public String toString() {
        return "(" + qvarsym.toString() + ")";
    }
}
