package syntax;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** This is used to represent simple types: a type constructor applied to type variables.
 */
public class TypeSimple extends Type {

    private TypeCon tycon;
    /**
     * Type variables are kept in the order they were added, which is the order they are printed.
     */
    private List tyvars;

    /** Creates a new TypeSimple.
     * @param tycon  the type constructor.
     */
    public TypeSimple(TypeCon tycon) {
        this.tycon = tycon;
        this.tyvars = new ArrayList();
    }

    public void add(TypeVar tyvar) {
        tyvars.add(tyvar);
    }

    public TypeCon getTypeCon() {
        return tycon;
    }


    /* Return a String representation.
     * @return  the String.
     */
    public String toString() {
        // e.g. constructor Maybe with variable a prints as "Maybe a"; with no variables, only the
        // constructor name is printed.
        String s = tycon.toString();
        Iterator iterator = tyvars.iterator();
        while (iterator.hasNext()) {
            s += " " + iterator.next().toString();
        }
        return s;
    }
}
