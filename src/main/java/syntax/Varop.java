package syntax;

/** This abstract class is used to represent an operator with
 *  symbols possibly interspersed with alphanumeric characters.
 */
public abstract class Varop extends Op {

    /**
     * Package-private, so only the syntax package can read an operator's fixity.
     */
    abstract Fixity getFixity();

    /** Returns a String representation.
     * @return the String.
     */
    public abstract String toString();
}
