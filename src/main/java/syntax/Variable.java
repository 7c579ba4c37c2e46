package syntax;

import gui.ModuleGUI;

/** This class represents a local variable, including its index, its precedence and fixity,
 *  and its locale (the ModuleGUI).
 */
public class Variable {
    ModuleGUI moduleGUI;
    int index; // The ordinal position of this variable on the current stack.
    FixPrec fixPrec;
    /**
     * May be null, since the name is optional; toString then prints "null".
     */
    String name;

    /** Creates a new Variable.
     * @param moduleGUI  the module in which the variable occurs.
     * @param index  the ordinal position of this variable on the current stack.
     * @param fixPrec  the fixity and precedence.
     * @param name  the variable's name. (Optional).
     */
    public Variable(ModuleGUI moduleGUI, int index, FixPrec fixPrec, String name) {
        this.moduleGUI = moduleGUI;
        this.index = index;
        this.fixPrec = fixPrec;
        this.name = name;
    }

    public ModuleGUI getModuleGUI() {
        return moduleGUI;
    }

    public int getIndex() {
        return index;
    }

    public FixPrec getFixPrec() {
        return fixPrec;
    }


    public String toString() {
       // Needs a non-null moduleGUI, because its getName is called here.
       return "(Variable in " + moduleGUI.getName() + ", index = " + index
           + ", fixPrec = " + fixPrec + ", name = " + name + ")";
    }

}
