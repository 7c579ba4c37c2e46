/*
 * Splits a class declaration's body at construction into value bindings, which act as default
 * method definitions, and all other declarations, which are expected to be signatures or fixities.
 * buildTables must run first: it records each signature's variables as method names in the type
 * class table and as entries in the var table. generateCode then looks the class up again and
 * compiles each default body with its pattern variables as the environment. It attaches the code
 * to the method's var-table node, replacing a placeholder with a ValueOSComb on the first default.
 */
package syntax;

import alvirio.Instr;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueOSComb;
import alvirio.ValuePlaceholder;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vital.VitalException;

public class DeclClass	extends Decl
{
	private TypeClass tc;
	private String tcName;
	private TypeVar tv;
	private List decls;
	private List genDecls = new ArrayList();
	private List valDecls = new ArrayList();

	public DeclClass(
		TypeClass tc,
		TypeVar tv,
		List decls)
	{
		this.tc = tc;
		this.tcName = tc.getName();
		this.tv = tv;
		this.decls = decls;
		Iterator it = decls.iterator();
		while (it.hasNext())
		{
			Object o = it.next();
			// Anything that is not a DeclValue lands in genDecls and is checked for kind only
			// later, in buildTables.
			if (o instanceof DeclValue)	valDecls.add(o);
			else	genDecls.add(o);
		}
	}

	public TypeClass getTypeClass()
	{
		return tc;
	}
	
	public TypeVar getTypeVar()
	{
		return tv;
	}

	/* getTypeClassName - return string name of type class being defined */

	public String getTypeClassName()
	{
		return tc.getName();
	}

	public List getGenDecls()
	{
		return genDecls;
	}

	public List getValDecls()
	{
		return valDecls;
	}

	public void buildTables(ModuleGUI mi) throws VitalException
	{
		TypeClassTable tcTable = mi.getTypeClassTable();
		VarTable vt = mi.getVarTable();
		String tcName = tc.getName();

		List methods = new ArrayList();
		Iterator it = genDecls.iterator();
		while (it.hasNext())
		{
			Decl d = (Decl)(it.next());
			if (d instanceof DeclVars)
			{
				Iterator itVars = ((DeclVars)d).getVars().iterator();
				while (itVars.hasNext())
				{
					Var var = (Var)(itVars.next());
					String name = var.getName();
					methods.add(name);
					// These var-table entries are what generateCode later finds by name and whose
					// node values it updates with default code.
					vt.insert(name);
				}
			}
			else if (d instanceof DeclFixity)
			{
				// ignore fixity declarations
			}
			else
			{
				// Posts the error and carries on, so the class is still inserted with the methods
				// from the valid signatures.
				mi.postError("Wrong kind of declaration in a class declaration: " + d);
			}
		}
		tcTable.insert(tcName, methods);
	}

	public final Node generateCode(ModuleGUI mi) throws VitalException
	{
		TypeClassInfo tci = mi.lookupTypeClass(tcName);
		if (tci == null)
			throw new Error("DeclClass: this name should always be found: " + tcName);
		List declaredNames = tci.getMethodNames();

		Iterator it = valDecls.iterator();
		while (it.hasNext())
		{
			DeclValue dv = (DeclValue)(it.next());
			Pat p = dv.getPat();
			Rhs r = dv.getRhs();
			List varNames = new ArrayList();
			String name = p.extract(varNames);
			// The number of collected variable names serves as the default's arity, so a default
			// with no arguments is rejected.
			int n = varNames.size();
			if (n < 1)
			{
				throw new VitalException("Invalid default decl for " + name
				+ ". Arity should be at least 1");
			}

			// Code is generated before the name check below, so an error inside the body surfaces
			// before an unknown-name error.
			Instr code =
				r.generateCode(mi, NameEnv.mkNameEnv().extend(varNames));

			if (!declaredNames.contains(name))
			{
				throw new VitalException(
						"Invalid default name not present in class declaration: "
						+ name);
			}
			else
			{
				// The node is looked up in the var table of the module that declared the class,
				// which need not be mi.
				VarTable varTable = tci.getModuleGUI().getVarTable();
				int indexInVarTable = varTable.lookup(name);
				Node placeHolderNode = varTable.getNode(indexInVarTable);
				Value value = placeHolderNode.getValue();
				ValueOSComb msc;
				// The first default for a method replaces the placeholder with a new combinator of
				// arity n, and later defaults reuse it. Any other value kind means the name is
				// bound to something else, so it is rejected.
				if (value instanceof ValuePlaceholder)
				{
					msc = new ValueOSComb(n);
					placeHolderNode.update(msc);
				} else if (value instanceof ValueOSComb)
				{
					msc = (ValueOSComb)value;
				} else
				{
					throw new VitalException("Default declaration with invalid name: "
					+ name);
				}
				msc.insertDefault(n, code);
			}
		}
		return null;
	}

	public String toString()
	{
		String res =
			"class " +
				tc.getName() + " " +
				tv.toString() +
				" where\n";

		// Prints the declarations in their written order, with values and signatures interleaved,
		// separated by ";\n".
		Iterator it = decls.iterator();
		if (it.hasNext())
			res = res + it.next().toString();
		while (it.hasNext())
		{
			res = res + ";\n" + it.next().toString();
		}
		return res;
	}
}
