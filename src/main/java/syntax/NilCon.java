package syntax;

import gui.ModuleGUI;

/** Class <tt>NilCon</tt>
 *  represents a &ldquo;constant construction&rdquo; comprising
 *  a nil constructor. Class <tt>NilCon</tt> overrides method
 *  <tt>getGConstructor(ModuleGUI moduleGUI)</tt>
 *  to retrieve the standard nil constructor.
 *  
 */
public class NilCon extends Gcon {
    
    public NilCon( ) {
    }
    
    public final GConstructor getGConstructor(ModuleGUI moduleGUI) {
        // Resolved from the program's standard constructors rather than by name lookup.
        return moduleGUI.getProgramGUI().getStandardConstructors().getNil();
    }
    
    public String2 getQName() {
        // Nil has no qualified name, so callers must not ask for one.
        throw new Error("NilSym: the method getQName() is not applicable");
    }
    
    public String toString() {
        return "[]";
    }
    
}
