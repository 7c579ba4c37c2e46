package syntax;

/** This class is used to represent a variable name, all of whose
 *  characters are alphanumeric.
 */
public class Varid extends Var {

    private String name;
    private Fixity fixity;

    /** Creates a new Varid.
     * @param name  the name.
     */
    public Varid(String name) {
        // The name is interned (names are compared with ==) and returned by both getName and toString.
        this.name = name.intern();
    }

    /** Returns the fixity.
     * @return  the fixity.
     */
    Fixity getFixity() {
        return fixity;
    }

    /** Returns the name.
     * @return  the name.
     */
    public String getName() {
        return name;
    }

    /* Returns a String representation of itself.
     * @return  the String.
     */
    public String toString() {
        return name;
    }
}
