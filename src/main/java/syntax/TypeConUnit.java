package syntax;

import alvirio.TypeTester;
import alvirio.TypeTesterData;

import gui.ModuleGUI;

/** This is used to represent the Unit Type constructor: ().
 */
public class TypeConUnit extends TypeGCon {


    /** Creates a TypeTester for this type.
     * @param moduleGUI  the module.
     * @return  the new TypeTester.
     */
    public final TypeTester make( ModuleGUI moduleGUI ) {
        // Every unit tester is built on the single unit data type held by the program's standard
        // constructors.
        final DataTypeInfo dti = moduleGUI.getProgramGUI().getStandardConstructors().getUnitDataType();
        return new TypeTesterData( dti );
    }


    public String toString() {
        return "()";
   }

}
