/*
 * Represents a case alternative whose bodies are guarded: guards and exps are parallel lists. It
 * prints the pattern, then each pair as " | guard -> exp", then a braced, semicolon-separated list
 * of where declarations.
 */
package syntax;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AltGuarded	extends Alt
{
	private List guards;
	private List exps;

	public AltGuarded(Pat pat, List guards, List exps, List decls)
	{
		this.pat = pat;
		this.guards = guards;
		this.exps = exps;
		this.decls = decls;
	}

	public AltGuarded(Pat pat, List guards, List exps)
	{
		this(pat, guards, exps, new ArrayList());
	}

	public final Exp getExp()
	{
		throw new Error("AltGuarded: not yet implemented: " + this);
	}

	public String toString()
	{
		String res;
		res = "" + pat.toString();

		Iterator gIt = guards.iterator();
		Iterator eIt = exps.iterator();
		// Only the guard iterator is tested, so exps must hold at least as many entries as guards
		// or next() throws.
		while (gIt.hasNext())
		{
			res = res +
				" | " + gIt.next().toString() +
				" -> " + eIt.next().toString();
		}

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
