/*
 * Represents a pattern applied to one argument; a constructor with several arguments becomes a
 * left-nested chain, so C a b is PatApp(PatApp(C, a), b).
 */
package syntax;

import alvirio.Template;
import alvirio.TemplateData;

import gui.ModuleGUI;

import java.util.List;

import vital.VitalException;

/** Class <tt>PatApp</tt>
 *  represents a binary pattern application
 *  to double up with a constructor combination.
 *  
 */
public class PatApp extends Pat {
    
    private Pat fn, arg;
    
    public PatApp(Pat fn, Pat arg) {
        this.fn = fn;
        this.arg = arg;
    }
    
    //========================================================================
    
    public Pat getFn() {
        return fn;
    }
    
    public Pat getArg() {
        return arg;
    }
    
    /**
     * Adds the argument's variable name and then recurses into the function part, so for f x y the
     * list receives y and then x before f is handled; any argument that is not a variable makes
     * the result null.
     */
    public String extract(List l) throws VitalException {
        //pattern case analysis
        if (arg instanceof PatVar) {
            l.add(((PatVar)arg).getName());
            return fn.extract(l);
        }
        else
            return null;
    }
    
    public final Template generateTemplate(ModuleGUI moduleGUI, List names) throws VitalException {
        // The function part must yield a data template, and the argument's template is appended to
        // it as the next field; for C a b the inner application adds a first and then b, so field
        // order follows source order.
        Template td = fn.generateTemplate(moduleGUI, names);
        if (!(td instanceof TemplateData))
            throw new VitalException("Wrong kind of pattern");
        ((TemplateData)td).addTemplate(arg.generateTemplate(moduleGUI, names));
        return td;
    }
    
    public String toString() {
        return "(PAPP "+fn+" "+arg+")";
    }
    
}
