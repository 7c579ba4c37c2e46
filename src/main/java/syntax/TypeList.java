package syntax;

import alvirio.TypeTester;
import alvirio.TypeTesterData;

import gui.ModuleGUI;

/** This is used to represent List types, namely [ a ].
 */
public class TypeList extends Type {

    private Type ty;

    /** Creates a new List Type, [ type ].
     * @param ty  the type.
     */
    public TypeList(Type ty) {
        this.ty = ty;
    }


    /** Creates a TypeTester for this kind of type.
     * @param moduleGUI  the module.
     * @return  the newly created type tester.
     */
    public final TypeTester make( ModuleGUI moduleGUI ) {
        // The element type ty plays no part here; the tester is built only from the standard list
        // data type.
        final DataTypeInfo dti = moduleGUI.getProgramGUI().getStandardConstructors().getListDataType();
        return new TypeTesterData( dti );
    }


    /* Return a String representation.
     * @return  the String.
     */
    public String toString() {
        // e.g. a list of a prints as "[a]".
        return "[" + ty.toString() + "]";
    }
}
