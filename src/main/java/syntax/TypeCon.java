package syntax;

/** This is used to represent a Type constructor.
 */
public class TypeCon extends Type {

    private Conid ci;

    /** Create a new TypeCon.
     * @param ci  the capitalised name.
     */
    public TypeCon(Conid ci) {
        // The capitalised name is also the whole printed form of this constructor.
        this.ci = ci;
    }


    /* Return a String representation.
     * @return  the String.
     */
    public String toString() {
        return ci.toString();
    }
}
