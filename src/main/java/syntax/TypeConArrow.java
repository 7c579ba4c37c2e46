package syntax;

/** The Arrow symbol used in function types.
 */
public class TypeConArrow extends TypeGCon {

    /**
     * Printed in parentheses with spaces, as the arrow in prefix position.
     */
    public String toString() {
        return "( -> )";
    }
}
