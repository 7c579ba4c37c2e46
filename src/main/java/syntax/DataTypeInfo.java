package syntax;

import gui.ModuleGUI;

/*
 *	DataTypeInfo
 *
 *		moduleGUI: the module in which datatype is declared
 *		index: the index of the datatype in the table of datatypes
 *		name: the name of the datatype
 */

public class DataTypeInfo
{
	ModuleGUI moduleGUI;
	int index;
	String name;

	public DataTypeInfo(ModuleGUI moduleGUI, int index, String name)
	{
		this.moduleGUI = moduleGUI;
		this.index = index;
		this.name = name;
	}

	public ModuleGUI getModuleGUI()
	{
		return moduleGUI;
	}

	public int getIndex()
	{
		return index;
	}

	public String getName()
	{
		return name;
	}

	public String toString()
	{
		return
			"(Datatype in "
				+ moduleGUI.getName()
				+ ", index = " + index
				+ ", name = " + name
				+ ")";
	}
}
