package syntax;

/* Consym: Conop whose elements are operator-symbol constructor names */

public class Consym	extends Conop
{
	private String name;

	public Consym(String name)
	{
		this.name = name.intern();
	}

	public boolean isOperator()
	{
		return true;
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
