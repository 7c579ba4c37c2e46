package syntax;

/** This is used to represent qualified, capitalised class identifiers.
 */
public class TypeQClass {

    private Qconid qci;


    /** Creates a new TypeQClass.
     * @param qci  the qualified, capitalised identifier.
     */
    public TypeQClass(Qconid qci) {
        // Class names are kept as a qualified identifier; getQName and toString both delegate to
        // it.
        this.qci = qci;
    }


    /** Returns the underlying qualified name.
     * @return  the qualified name.
     */
    public String2 getQName() {
        return qci.getQName();
    }


    /** Return a String representation.
     * @return  the String.
     */
    public String toString() {
        return qci.toString();
    }
}
