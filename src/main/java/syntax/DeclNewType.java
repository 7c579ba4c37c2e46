/*
 * Holds a newtype declaration, pairing a simple type with one constructor declaration. buildTables
 * registers nothing in the module tables, so this node is only kept for printing.
 */
package syntax;

import gui.ModuleGUI;

public class DeclNewType extends Decl
    {
    private TypeSimple simpletype;
    private ConstrDecl constrDecl;

    public DeclNewType(TypeSimple ty, ConstrDecl cd)
	{
	    this.simpletype = ty;
	    this.constrDecl = cd;
	}

    // ----------------------------------------------

    public void buildTables(ModuleGUI gui)
	{
	}

    // ----------------------------------------------

    public String toString()
	{
	    return "newtype "+simpletype+" = "+constrDecl.toString();
	}
    }
