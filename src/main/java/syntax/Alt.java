package syntax;

import java.util.List;

/**
 * Holds the pattern and where declarations of a case alternative; subclasses supply its expression
 * and printed form.
 */
public abstract class Alt
{
	Pat pat;
	List decls;

	public Pat getPat()
	{
		return pat;
	}

	abstract public Exp getExp();

	abstract public String toString();
}
