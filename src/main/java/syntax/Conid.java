package syntax;

/* Conid is an Cons whose elements are constructor names */

public class Conid	extends Cons
{
	private String name;

	public Conid(String name)
	{
		this.name = name.intern();
	}

	/**
	 * Identifier-named constructors are written prefix, so this is always false.
	 */
	public boolean isOperator()
	{
		return false;
	}

	public String getName()
	{
		return name;
	}

	public String toString()
	{
		return name;
	}
}
