/*
 * Represents a constructor used alone in a pattern; its template is a data template with no
 * fields, to which an enclosing application adds argument templates.
 */
package syntax;

import alvirio.Template;
import alvirio.TemplateData;

import gui.ModuleGUI;

import java.util.List;

import vital.VitalException;

/** Class <tt>PatGcon</tt>
 *  represents a pattern comprising a nullary constructor.
 *  
 */
public class PatGcon extends Pat {
    
    private Gcon gcon;
    
    public PatGcon(Gcon gcon) {
        this.gcon = gcon;
    }
    
    //========================================================================
    
    public final Template generateTemplate(ModuleGUI moduleGUI, List names) throws VitalException {
        GConstructor gconstr = gcon.getGConstructor(moduleGUI);
        // A null result from the constructor lookup is reported as an unbound constructor, naming
        // it in the VitalException.
        if (gconstr == null)
            throw new VitalException("Unbound constructor "+gcon.toString()+" in pattern");
        return new TemplateData(gconstr);
    }
    
    public String toString() {
        return gcon.toString();
    }
    
}
