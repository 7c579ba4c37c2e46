package syntax;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* ConstrDeclIdForm - class representing traditional constructor
 * declaration forms where the name of the constructor does not consist
 * of operator symbols.
 */

public class ConstrDeclIdForm	extends ConstrDecl
{
	private Cons con;
	private List types;

	public ConstrDeclIdForm(Cons con)
	{
		this.con = con;
		this.types = new ArrayList();
	}

	public void add(Type t)
	{
		types.add(t);
	}

	public boolean isOperator()
	{
		return con.isOperator();
	}

	String getName()
	{
		return con.getName();
	}

	/**
	 * Counts the types added so far, so it is only final after every add. For example, "Pair a b"
	 * gives 2.
	 */
	int getArity()
	{
		return types.size();
	}

	public String toString()
	{
		String res = con.toString();
		Iterator it = types.iterator();
		while (it.hasNext()) res = res + " " + it.next().toString();
		return res;
	}
}
