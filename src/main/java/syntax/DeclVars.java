/*
 * Holds a type signature shared by one or more variables; buildTables records nothing, and the
 * vars and type are only reachable through the getters.
 */
package syntax;

import gui.ModuleGUI;

import java.util.Iterator;
import java.util.List;

public class DeclVars extends Decl
    {
    private List vars;
    private Type type;

    public DeclVars(List vars, Type type)
	{
	    this.vars = vars;
	    this.type = type;
	}

    public List getVars() {
    	return vars;
    }
    
    public Type getType() {
    	return type;
    }
    
    
    // ----------------------------------------------

    public void buildTables(ModuleGUI gui)
	{
	}

    // ----------------------------------------------

    public String toString()
	{
	// Requires a non-empty list of Var; for example, vars x and y with type t print as "x, y ::
	// t".
	Iterator iter = vars.iterator();
	String varstr = ((Var)iter.next()).toString();
	while(iter.hasNext())
	    {
	    varstr += ", "+((Var)iter.next()).toString();
	    }
	return varstr+" :: "+type;
	}
    }
