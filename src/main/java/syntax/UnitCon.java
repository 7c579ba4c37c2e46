package syntax;

import gui.ModuleGUI;

/** This is the sole Unit Constructor, (), and it is
 *  different from the other constructors.
 */
public class UnitCon extends Gcon {

    public final GConstructor getGConstructor( ModuleGUI gui ) {
        // The constructor comes from the program's shared standard constructors.
        return gui.getProgramGUI().getStandardConstructors().getUnit();
    }

    public String2 getQName() {
        // Unit has no qualified name, so this always throws an Error.
        throw new Error("UnitSym: the method getQName() is not applicable");
    }

    public String toString() {
        return "()";
    }

}
