package syntax;

import gui.ModuleGUI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *	ConstructorMap contains structures for mapping from names of constructors to
 *	Constructors, and from names of datatypes to DataTypeInfos, and
 *	structures for mapping a pair (int dataTypeIndex, int
 *	constructorIndex), where dataTypeIndex and constructorIndex are the
 *	indices of the datatype and constructor in the datatype table, to
 *	the corresponding Constructor.
 */

public class ConstructorMap
{
	private ModuleGUI moduleGUI;
	private Map map, dtMap;
	/**
	 * constructors[dt][con]. A null (placeholder) table entry of the Prelude gets the row of that
	 * standard type from StandardConstructors, and a slot is null for a skipped duplicate name.
	 */
	private Constructor[][] constructors;

	public void clear()
	{
		map.clear();
		dtMap.clear();
	}
	
	public ConstructorMap(ModuleGUI mi)
	{
		moduleGUI = mi;
		map = new HashMap();
		dtMap = new HashMap();
	}

	final void addConstructor(Constructor con)
	{
		String name = con.getName();
		// A second put with the same name would replace the first. addConstructors checks
		// containsKey beforehand, so the first declaration keeps the name.
		map.put(name, con);
	}

	final void addDataType(DataTypeInfo dt)
	{
		String name = dt.getName();
		dtMap.put(name, dt);
	}

	public Constructor get(String name)
	{
		return (Constructor)map.get(name);
	}

	public DataTypeInfo getDT(String name)
	{
		return (DataTypeInfo)dtMap.get(name);
	}

	/* retrieve(dt, con) - give constructor from indices
	 */
	public final Constructor retrieve(int dt, int con)
	{
		// Indices past the end, or pointing at a null row or slot, give null rather than throwing.
		// Negative indices still throw.
		if (dt >= constructors.length) return null;
		Constructor[] cs = constructors[dt];
		if (cs == null) return null;
		if (con >= cs.length) return null;
		return constructors[dt][con];
	}

	public void addConstructors(DataTypeTable dttable, FixPrecMap fpmap)
	{
		List dataTypeDecls = dttable.getDataTypeDecls();
		int n = dataTypeDecls.size();
		// One row per table position, including null entries, so row i always matches datatype
		// index i.
		constructors = new Constructor[n][];
		for (int i = 0; i < n; ++i)
		{
			DeclData d = (DeclData)dataTypeDecls.get(i);

			if (d == null)
				constructors[i] = moduleGUI.getProgramGUI().getStandardConstructors().getConstructors(i);
			else
			{
				List constrDecls = d.getConstrDecls();
				String datatypeName = d.getDatatypeName();
				// The datatype is registered even if every one of its constructors turns out to be
				// a duplicate.
				addDataType(new DataTypeInfo(moduleGUI, i, datatypeName));
				int j = constrDecls.size();
				constructors[i] = new Constructor[j];
				for (int k = 0; k < j; ++k)
				{
					ConstrDecl constrDecl = (ConstrDecl)constrDecls.get(k);
					String key = constrDecl.getName();

					// A name seen earlier, in this datatype or another one, is reported and its
					// slot left null. Later constructors keep their own index k.
					if (map.containsKey(key))
					{
						moduleGUI.postError("Constructor defined more than once: " + key);
						continue;
					}

					int arity = constrDecl.getArity();
					boolean opFlag = constrDecl.isOperator();
					// Only binary constructors get a fixity. All others store null.
					FixPrec fixPrec = (arity == 2) ? fpmap.lookup(key) : null;
					Constructor c =
						new Constructor(
							moduleGUI,
							i,
							k,
							key,
							arity,
							opFlag,
							fixPrec,
							datatypeName);

					addConstructor(c);
					constructors[i][k] = c;
				}
			}
		}
	}
}
