package syntax;

/** Class <tt>Op</tt>
 *  represents an operator symbol.
 *  
 */
public abstract class Op {

    /**
     * Subclasses supply the symbol's bare name and its printed form.
     */
    public abstract String getName();

    public abstract String toString();
}
