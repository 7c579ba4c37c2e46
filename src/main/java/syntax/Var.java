package syntax;

/** This abstract class is used to represent a variable, qvar, var or varop.
 */
public abstract class Var implements CName {

    /** Return the user's name for it but without any prefixing qualification. */
    public abstract String getName();

    /** Returns a String representation, namely the user's name.
     * @return the String.
     */
    public abstract String toString();

}
