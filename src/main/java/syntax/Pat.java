package syntax;

import alvirio.Template;

import gui.ModuleGUI;

import java.util.List;

import vital.VitalException;

/** Class <tt>Pat</tt>
 *  represents a pattern as an unfixed tree of pattern fragments
 *  <code>{data=Pat | Var | Con}</code>.
 *  
 */
public abstract class Pat {
    
    public String getName() {
        // Null means the pattern has no name of its own.
        return null;
    }
    
    public String extract(List l) throws VitalException {
        // Default for pattern kinds that do not override it; they are reported as unsupported.
        throw new VitalException("This kind of pattern is not supported: "+this);
    }
    
    public Template generateTemplate(ModuleGUI moduleGUI, List names) throws VitalException {
        throw new VitalException("Pat: templates for this kind of pattern are not yet supported: "+this);
    }
    
    public abstract String toString();
    
}
