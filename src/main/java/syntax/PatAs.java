/*
 * Represents an as-pattern, which binds a variable to the whole matched value while the inner
 * pattern is matched as usual.
 */
package syntax;

import alvirio.Template;
import alvirio.TemplateAs;

import gui.ModuleGUI;

import java.util.List;

import vital.VitalException;

/** Class <tt>PatAs</tt>
 *  represents an &ldquo;as&rdquo; pattern <tt>var @ pat</tt>.
 *  
 */
public class PatAs extends Pat {
    
    private Var var;
    private Pat innerPat;
    
    public PatAs(Var var, Pat innerPat) {
        this.var = var;
        this.innerPat = innerPat;
    }
    
    //========================================================================
    
    public Pat getInnerPat() {
        return innerPat;
    }
    
    
    public Template generateTemplate(ModuleGUI moduleGUI, List names) throws VitalException {
        // The variable is recorded before the inner pattern adds any names of its own, so it comes
        // first in the names list; the inner template is then wrapped in a TemplateAs.
        names.add(var.getName());
        Template template = innerPat.generateTemplate(moduleGUI, names);
        return new TemplateAs(template);
    }
    
    
    public String toString() {
        return "(" + var + " @ " + innerPat + ")";
    }
    
}
