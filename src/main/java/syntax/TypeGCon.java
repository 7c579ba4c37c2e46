package syntax;

/** This is used to represent the Type Constructors.
 */
public abstract class TypeGCon extends Type {

    /* Returns a String representation. */
    public abstract String toString();
}
