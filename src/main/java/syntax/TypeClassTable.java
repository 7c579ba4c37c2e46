package syntax;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.List;

/** This class handles the type class table.
 *  The contents of this table are lists of (the names of) the type class methods.
 *  There is one instance of this class per module.
 */
public class TypeClassTable {

    /** The ModuleGUI to which this TypeClassTable belongs. */
    private ModuleGUI moduleGUI;

    /** List of classes (the key). */
    private List names;
    /** The nth element denotes the names of the methods (list of Strings) of class n. */
    private List methodNameLists;

    /** Creates and initialises a new TypeClassTable. */
    public TypeClassTable(ModuleGUI moduleGUI) {
        this.moduleGUI = moduleGUI;
        names = new ArrayList();
        methodNameLists = new ArrayList();
    }

    /** Clear the type class table. */
    public void clear() {
        names.clear();
        methodNameLists.clear();
    }

    /** Inserts a new line at the end of the type class table.
     * @param name the name of the class.
     * @param methodNameList the list of names of methods (list of Strings) of the class.  */
    public final void insert(String name, List methodNameList) {
        names.add(name);
        methodNameLists.add(methodNameList);
    }

    /** Looks up the name of a class in the table (compared by reference).
     * @param name the name of the class.
     * @return  the index of the name, or -1 if absent. */
    public final int lookup(String name) {
        for (int i = 0; i < names.size(); ++i) {
            // Uses == rather than equals, so a name equal in content but held in a different
            // String instance is not found.
            if (names.get(i) == name)
                return i;
        }
        return -1;
    }

    /** Get the methodNameList at the nth position.
     * @param index  The identifying integer.
     * @return  The list of the names of methods (List of Strings).
     */
    public final List getMethodNames( int index ) { // index>=0, no checking!
        return (List) methodNameLists.get( index );
    }

    /** Generate a String representation of the type class table.
     * @return  The String representation. */
    public String toString() {
        String s = "Contents of typeClassTable (", name;
        for (int i = 0; i < names.size(); i++) {
                name = (String) names.get(i);
                s += "\n    " + name + ": ";
                List methodNameList = (List) methodNameLists.get(i);
                // Method names are separated by spaces and end with a trailing space, e.g. "Eq: ==
                // /= ".
                for (int j = 0; j < methodNameList.size(); j++) {
                        String methodName = (String) methodNameList.get(j);
                        s += methodName + " ";
                }
        }
        return s + "\n)";
    }

}
