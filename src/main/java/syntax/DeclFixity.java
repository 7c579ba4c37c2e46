/*
 * Represents a fixity declaration assigning one fixity and precedence to one or more operators,
 * with precedence 9 when none is given. buildTables passes the whole declaration to the module's
 * fixity map.
 */
package syntax;

import gui.ModuleGUI;

import java.util.Iterator;
import java.util.List;

/* fixity declarations */

public class DeclFixity	extends Decl
{
	public Fixity fixity;
	public int prec;
	public List ops;

	/* DEFAULT_PREC: default precedence */
	
	public static final int DEFAULT_PREC = 9;

	public DeclFixity(Fixity fixity, int prec, List ops)
	{
		this.fixity = fixity;
		this.prec = prec;
		this.ops = ops;
	}

	public DeclFixity(Fixity fixity, List ops)
	{
		this(fixity, DEFAULT_PREC, ops);
	}

	public void buildTables(ModuleGUI mi)
	{
		mi.getFixPrecMap().insert(this);
	}

	public String toString()
	{
		String res = fixity.toString() + " " + prec + " ";
		Iterator it = ops.iterator();
		// The first operator is taken unchecked, so ops must be non-empty, and every element must
		// be an Op for the casts.
		res = res + ((Op)(it.next())).toString();
		while (it.hasNext())
			res = res + ", " + ((Op)(it.next())).toString();
		return res;
	}
}
