/*
 * Field update expression holding a base expression and bindings added through add; it inherits
 * the error-producing generateCode of Exp.
 */
package syntax;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExpLabUpdate extends Exp
{
    private Exp e;
    private List fbinds;

    public ExpLabUpdate(Exp e)
    {
	this.e = e;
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
	String str = "(LABUPDATE ";
	Iterator iter = fbinds.iterator();
	// Needs at least one binding, since the first is read unconditionally; e itself is not
	// printed.
	str += ((FBind)iter.next()).toString();
	while (iter.hasNext())
	{
	    str += ", "+((FBind)iter.next()).toString();
	}
	return str+")";    
    }    
}
