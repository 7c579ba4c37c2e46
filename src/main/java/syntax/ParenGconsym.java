/*
 * Wraps a global constructor symbol written in parentheses, passing constructor lookup and the
 * qualified name straight to the wrapped symbol, so only toString shows the parentheses.
 */
package syntax;

import gui.ModuleGUI;

/** Class <tt>ParenGconsym</tt>
 *  represents a parenthesized global constructor symbol.  
 *  
 */
public class ParenGconsym extends Qcon {
    
    private Gconsym gconsym;
    
    public ParenGconsym(Gconsym gconsym) {
        this.gconsym = gconsym;
    }
    
    public final GConstructor getGConstructor(ModuleGUI moduleGUI) {
        return gconsym.getGConstructor(moduleGUI);
    }
    
    public String2 getQName() {
        return gconsym.getQName();
    }
    
    public String toString() {
        return "(" + gconsym.toString() + ")";
    }
}
