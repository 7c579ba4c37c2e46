/*
 * Labeled construction expression, holding a constructor and field bindings added one at a time
 * through add. It does not override generateCode, so compiling it yields the base Exp error
 * instruction.
 */
package syntax;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExpLabCon extends Exp
    {
    private Qcon qc;
    private List fbinds;

    public ExpLabCon(Qcon qc)
	{
	this.qc = qc;
	fbinds = new ArrayList();
	}

    // ------------------------------------------

    public void add(FBind fb)
	{
	fbinds.add(fb);
	}

    // ------------------------------------------

    public String toString()
	{
	// qc is not printed, only the comma-separated bindings; an empty list prints as "(LABCON )".
	String str = "(LABCON ";
	Iterator iter = fbinds.iterator();
	if (iter.hasNext())
	    {
	    str += ((FBind)iter.next()).toString();
	    while (iter.hasNext())
		{
		str += ", "+((FBind)iter.next()).toString();
		}
	    }
	return str+")";    
	}    
    }
