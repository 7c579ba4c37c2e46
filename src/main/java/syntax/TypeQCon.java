package syntax;

import alvirio.TypeTester;
import alvirio.TypeTesterBigInteger;
import alvirio.TypeTesterCharacter;
import alvirio.TypeTesterData;
import alvirio.TypeTesterDouble;
import alvirio.TypeTesterImageIcon;
import alvirio.TypeTesterVector;

import gui.ModuleGUI;
import gui.ProgramGUI;

/** This is used to represent qualified, capitalised type constructors.
 */
public class TypeQCon extends TypeGCon {

    private Qconid qci;

    /** Creates a new TypeQCon.
     * @param qci  the qualified, capitalised identifier.
     */
    public TypeQCon( Qconid qci ) {
       this.qci = qci;
    }

    /** Returns the underlying qualified name.
     * @return  the qualified name.
     */
    public String2 getQName() {
        return qci.getQName();
    }


    // Some constant testers for the builtin types Char, Int, Double etc,
    // which are recognised specially.
    static final TypeTester TESTER_CHAR = new TypeTesterCharacter();
    /**
     * These testers are shared by every TypeQCon, so make returns the same instance each time for
     * a built-in name.
     */
    static final TypeTester TESTER_INT = new TypeTesterBigInteger();
    static final TypeTester TESTER_DOUBLE = new TypeTesterDouble();
    static final TypeTester TESTER_IMAGE = new TypeTesterImageIcon();
    static final TypeTester TESTER_VECTOR = new TypeTesterVector();

    /** Creates a TypeTester.
     * @return  the new TypeTester.
     */
    public final TypeTester make( ModuleGUI moduleGUI ) {
        String2 q = getQName();
        String moduleName = q.getModuleName();
        String name = q.getName();
        // Only unqualified names and names qualified with Prelude are checked; a type named Char
        // from any other module falls through to TypeTesterData.
        if ( moduleName == null || moduleName == ProgramGUI.PRELUDE_MODULE_NAME ) {
            // Names are compared by reference here.
            if ( name == "Char" )
                return TESTER_CHAR;
            if ( name == "Int" )
                return TESTER_INT;
            if ( name == "Double" )
                return TESTER_DOUBLE;
            if ( name == "Image" )
                return TESTER_IMAGE;
            if ( name == "Vector" )
                return TESTER_VECTOR;
        }
        // Any other name, or one equal in content but not the same String instance, gets a new
        // data tester resolved through the module.
        return new TypeTesterData( q, moduleGUI );
    }


    /* Return a String representation.
     * @return  the String.
     */
    public String toString() {
        return qci.toString();
    }
}
