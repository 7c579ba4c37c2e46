/*
 * Represents a constructor declaration with labeled fields, collected one at a time through add.
 * The arity is the number of field declarations added so far, so it should be read only after all
 * fields are added. Prints as "Con {f1, f2}", or "Con {}" when no fields were added.
 */
package syntax;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* ConstrDeclLabelForm - class representing new form of constructor
 * declarations where the arguments are labeled.
 */

public class ConstrDeclLabelForm	extends ConstrDecl
{
	private Cons con;
	private List fieldDecls;

	public ConstrDeclLabelForm(Cons con)
	{
		this.con = con;
		this.fieldDecls = new ArrayList();
	}

	public void add(FieldDecl fd)
	{
		fieldDecls.add(fd);
	}

	public boolean isOperator()
	{
		return con.isOperator();
	}
	
	String getName()
	{
		return con.getName();
	}

	int getArity()
	{
		return fieldDecls.size();
	}

	public String toString()
	{
		String res = con.toString() + " {";
		Iterator it = fieldDecls.iterator();
		if (it.hasNext())
		{
			res = res + it.next().toString();
			while (it.hasNext())
				res = res + ", " + it.next().toString();
		}
		return res + "}";
	}
}
