/*
 * Stands for the list cons symbol ":", resolving its constructor through the program's standard
 * constructors.
 */
package syntax;

import gui.ModuleGUI;

/* ColonSym: surrogates for : as Gconsym */

public class ColonSym extends Gconsym
{
	public final GConstructor getGConstructor(ModuleGUI mi)
	{
		return mi.getProgramGUI().getStandardConstructors().getCons();
	}

	public String2 getQName()
	{
		return String2.makeUnqual(":");
	}

	public String toString()
	{
		return ":";
	}
}
