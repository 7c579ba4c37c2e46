/*
 * Wraps a variable symbol written in parentheses; its name is the wrapped symbol's toString text,
 * and toString adds the parentheses.
 */
package syntax;

/** Class <tt>ParenVarsym</tt>
 *  represents a parenthesized variable symbol.  
 *  
 */
public class ParenVarsym extends Var {
    
    private Varsym varsym;
    
    public ParenVarsym(Varsym varsym) {
        this.varsym = varsym;
    }

    public String getName() {
        return varsym.toString();
    }
    
    public String toString() {
        return "(" + varsym.toString() + ")";
    }
}
