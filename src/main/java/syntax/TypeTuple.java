package syntax;

import alvirio.TypeTester;
import alvirio.TypeTesterTuple;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** This is used to represent Tuple types, (t1, ...).
 */
public class TypeTuple extends Type {

    private List tys;

    /** Creates a new TypeTuple.
     */
    public TypeTuple() {
        tys = new ArrayList();
    }

    /** Add a type
     */
    public void add(Type ty) {
        tys.add(ty);
    }

    /** Get the list of its constituent types.
     * @return The list.
     */
    public List getTypes() {
        // Returns the live list, so changes made through it change this tuple.
        return tys;
    }

    public TypeTester make( ModuleGUI moduleGUI ) {
        // Only the number of components reaches the tester; their types are not passed on.
        final int size = tys.size();
        return new TypeTesterTuple(size);
    }


    public String toString() {
        Iterator iterator = tys.iterator();
        // Expects at least one component: on an empty tuple this first next() throws
        // NoSuchElementException.
        String s = "(TYPETUP " + iterator.next().toString();
        while (iterator.hasNext())
            s += ", " + iterator.next().toString();
        return s + ")";
    }

}
