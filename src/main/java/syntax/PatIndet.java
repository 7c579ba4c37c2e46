/*
 * Represents the wildcard pattern _, which matches any value; its template is a TemplateIndet, and
 * it adds nothing to the names list because it binds no variable.
 */
package syntax;

import alvirio.Template;
import alvirio.TemplateIndet;

import gui.ModuleGUI;

import java.util.List;

/** Class <tt>PatIndet</tt>
 *  represents the &ldquo;match everything&rdquo;
 *  indeterminate &ldquo;_&rdquo; pattern.
 *  
 */
public class PatIndet extends Pat {
    
    public PatIndet() {
    }

    //========================================================================

    public Template generateTemplate(ModuleGUI moduleGUI, List names) {
        return new TemplateIndet();
    }
    
    public String toString() {
        return "_";
    }
    
}
