package syntax;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* data type table */

public class DataTypeTable
{
	private ModuleGUI moduleGUI;
	private List dataTypeDecls;

	public DataTypeTable(ModuleGUI moduleGUI)
	{
		this.moduleGUI = moduleGUI;
		this.dataTypeDecls = new ArrayList();
	}

	public void clear()
	{
		dataTypeDecls.clear();
	}

	/**
	 * Entries are indexed by list position, so the order of adds defines the datatype index used
	 * by ConstructorMap.
	 */
	public void add(DeclData d)
	{
		dataTypeDecls.add(d);
	}

	/* void insertPlaceHolders(n) - add n nulls to the data type table in
	 * preparation for adds
	 */

	final public void insertPlaceHolders(int n)
	{
		for (int i = 0; i < n; ++i)
			dataTypeDecls.add(null);
	}

	public List getDataTypeDecls()
	{
		// Returns the live list, so changes made by callers change the table.
		return dataTypeDecls;
	}

	/* lookup(typeName) - return datatype index of typeName in declared data
	 * types; return -1 if dt is not present in current data type table
	 */

	public int lookup(String typeName)
	{
		for (int i = 0; i < dataTypeDecls.size(); ++i)
		{
			DeclData d = (DeclData)dataTypeDecls.get(i);
			if (d != null && typeName == d.getDatatypeName())
				return i;
		}
		return -1;
	}

	/* getTypeCon(n) - returns the type constructor of data type n
	 * (counting from 0)
	 */

	public TypeCon getTypeCon(int n)
	{
		// n must index an existing, non-null entry.
		return
			((DeclData)(getDataTypeDecls().get(n)))
				.getTypeSimple()
				.getTypeCon();
	}

	public String toString()
	{
		String res = "Contents of datatypetable (";
		for (Iterator it = dataTypeDecls.iterator(); it.hasNext();)
		{
			DeclData d = (DeclData)(it.next());
			if (d != null)
				res = res + "\n" + d.toString();
		}
		return res + ")";
	}
}
