/*
 * Holds a data declaration whose constructors are added in order. buildTables appends the
 * declaration to the module's data type table, so its index there is its position among all adds
 * and placeholders.
 */
package syntax;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* datatype declarations */

public class DeclData	extends Decl
{
	private TypeSimple simpletype;
	private List constrDecls;

	public DeclData(TypeSimple t)
	{
		this.simpletype = t;
		this.constrDecls = new ArrayList();
	}

	public void add(ConstrDecl c)
	{
		constrDecls.add(c);
	}

	public TypeSimple getTypeSimple()
	{
		return simpletype;
	}

	public String getDatatypeName()
	{
		return simpletype.getTypeCon().toString();
	}

	public List getConstrDecls()
	{
		return constrDecls;
	}

	public void buildTables(ModuleGUI mi)
	{
		mi.getDataTypeTable().add(this);
	}

	public String toString()
	{
		String res = "data " + simpletype + " = ";
		Iterator it = constrDecls.iterator();
		// Requires at least one constructor; with an empty list this next() throws.
		res = res + it.next().toString();
		while (it.hasNext())
			res = res + " | " + it.next().toString();
		return res;
	}
}
