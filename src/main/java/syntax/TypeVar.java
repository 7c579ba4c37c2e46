package syntax;

/** This is used to represent type variables, e.g. a in [ a ].
 */
public class TypeVar extends Type {

    private Varid tyid;

    /** Creates a new TypeVar.
     * @param tyid  the type variable.
     */
    public TypeVar(Varid tyid) {
        // The variable's name, e.g. a in [ a ], is also its printed form.
        this.tyid = tyid;
    }


    /* Return a String representation.
     * @return  the String.
     */
    public String toString() {
        return tyid.toString();
    }

}
