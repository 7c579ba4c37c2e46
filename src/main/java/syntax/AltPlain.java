/*
 * Represents a case alternative with one unguarded body, printed as "pat -> exp where {d1; d2}".
 * The two-argument constructor gives an empty where list, which prints as "where {}".
 */
package syntax;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AltPlain	extends Alt
{
	private Exp exp;

	public AltPlain(Pat pat, Exp exp, List decls)
	{
		this.decls = decls;
		this.pat = pat;
		this.exp = exp;
	}

	public final Exp getExp()
	{
		return exp;
	}

	public AltPlain(Pat pat, Exp exp)
	{
		this(pat, exp, new ArrayList());
	}

	public String toString()
	{
		String res = "" + pat.toString() + " -> " + exp.toString();

		// where declarations
		res = res + " where {";
		Iterator it = decls.iterator();
		if (it.hasNext())
		{
			res = res + it.next().toString();
			while (it.hasNext())
				res = res +	"; " + it.next().toString();
		}
		res = res + "}";
		return res;
	}
}
