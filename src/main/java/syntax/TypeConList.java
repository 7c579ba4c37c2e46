package syntax;

/** This is used to represent the List type constructor: [].
 */
public class TypeConList extends TypeGCon {

    /**
     * Prints the bare constructor, with no element type between the brackets.
     */
    public String toString() {
        return "[]";
    }
}
