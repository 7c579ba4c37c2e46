package syntax;

/** This is used to represent the Tuple (n, >=2) type constructor.
 */
public class TypeConTuple extends TypeGCon {

    private int arity;

    /** Creates a new TypeConTuple.
    * @param arity  The arity of the tuple
    */
    public TypeConTuple( int arity ) {
         // Arities below two are rejected with an Error.
         if ( arity < 2 ) throw new Error("TypeConTuple: arity is only " + arity);
         this.arity = arity;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("(");
        // Arity n prints n-1 commas, e.g. 3 gives "(,,)".
        for ( int i = 1; i < arity ; ++i )
            sb.append( "," );
        sb.append(")");
        return sb.toString();
    }
}
