/*
 * Declares primitive variables. For each listed name, it fetches the matching instruction from the
 * program's primitive instruction table and wraps it in a supercombinator node using that
 * primitive's own arity. The node is then inserted into this module's VarTable under the same
 * name.
 */
package syntax;

import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.PrimInstrTable;

import gui.ModuleGUI;

import java.util.Iterator;
import java.util.List;

public class DeclPrim extends Decl
    {
    private List vars;
    private Type type;

    public DeclPrim(List vars, Type type)
	{
	    this.vars = vars;
	    this.type = type;
	}

    // ------------------------------------------

    public void buildTables(ModuleGUI gui)
	{
	PrimInstrTable pit = gui.getProgramGUI().getPrimInstrTable();
	VarTable vt = gui.getVarTable();
	for (Iterator iter = vars.iterator(); iter.hasNext();)
	    {
	    Var v = (Var)iter.next();
	    String s = v.getName();
	    InstrPrim prim = pit.lookup(s);
	    // An unknown name gives null here; it is reported and skipped, and the rest of the list is
	    // still processed.
	    if (prim != null)
		{
		// Make up a node for this var:
		Node node = Node.mkNodeSComb(prim,prim.getArity());
		// ... and insert it in this module's VarTable:
		vt.insert(s,node);
		}
	    else gui.postError("Unrecognised primitive var: "+s);
	    }
	}

    // ------------------------------------------

	public List getVars() {
		return vars;
	}

    // ------------------------------------------

    public String toString()
	{
	String str = "primitive ";
	Iterator iter = vars.iterator();
	// The list must hold at least one var, because the first element is read without a hasNext
	// check.
	str = str + iter.next().toString();
	while (iter.hasNext())
	    {
		str = str + ", " + iter.next().toString();
	    }
	if (type != null) str = str + " :: " + type.toString();
	return str;
	}
    }
