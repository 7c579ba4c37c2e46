/*
 * Holds a type synonym declaration, pairing a simple type with the type it names; buildTables
 * registers nothing, so it only serves for printing.
 */
package syntax;

import gui.ModuleGUI;

public class DeclType extends Decl
    {
    private TypeSimple simpletype;
    private Type type;

    public DeclType(TypeSimple ty, Type type)
	{
	    this.simpletype = ty;
	    this.type = type;
	}

    // ----------------------------------------------

    public void buildTables(ModuleGUI gui)
	{
	}

    // ----------------------------------------------

    public String toString()
	{
	    return "type "+simpletype+" = "+type;
	}
    }
