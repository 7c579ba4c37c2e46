/*
 * Represents an import declaration. When tables are built, it looks up the module name through the
 * program-level GUI. A non-null result is appended to this module's imported list; otherwise an
 * error is posted.
 */
package syntax;

import gui.ModuleGUI;

public class DeclImp extends Decl
    {
    private Modid modid;

    public DeclImp(Modid modid)
	{
	this.modid = modid;
	}

    // ------------------------------------------
    // We add the GUI corresponding to the module name to the list of
    // imported GUIs. 

    public void buildTables(ModuleGUI gui)
	{
	String moduleName = getModuleName();
	ModuleGUI module = gui.getProgramGUI().lookupModuleName(moduleName);
	// A missing module is reported through postError rather than thrown, so table building goes on
	// with the remaining declarations.
	if (module != null)
	    gui.getImportedModules().add(module);
	else
	    {
	    gui.postError("Module "+moduleName+" cannot be imported");
	    }
	}    	 

    // ------------------------------------------

    public String toString()
	{
	return "import "+modid.toString();
	}

	// ------------------------------------------

	public String getModuleName()
	{
		return modid.toString();
	}
    }
