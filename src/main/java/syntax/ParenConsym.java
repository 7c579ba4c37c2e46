/*
 * Wraps a constructor symbol written in parentheses: getName gives the bare symbol name, toString
 * restores the parentheses, and isOperator always reports true.
 */
package syntax;

/** Class <tt>ParenConsym</tt>
 *  represents a parenthesized operator symbol.  
 *  
 */
public class ParenConsym extends Cons {
    private Consym consym;
    
    public ParenConsym(Consym consym) {
        this.consym = consym;
    }

    public boolean isOperator() { return true; }

    public String getName() {
        return consym.getName();
    }
    
    public String toString() {
        return "(" + consym.toString() + ")";
    }
    
}
