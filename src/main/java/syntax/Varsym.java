package syntax;

/** This class is used to represent an operator with only symbols, no alphanumerics.
 */
public class Varsym extends Varop {

    private String name;
    private Fixity fixity;

    /** Creates a new Varsym.
     * @param name  the unqualified name of the operator.
     */
    public Varsym(String name) {
        // The name is unqualified and holds only symbols; it is interned, and getName and toString
        // both return it.
        this.name = name.intern();
    }


    /** Returns the fixity (Left/Right/None).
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


    /** Returns a String representation.
     * @return  the name of the operator.
     */
    public String toString() {
        return name;
    }
}
