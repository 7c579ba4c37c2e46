/*
 * Conditional expression: the test and both branches are compiled in the same environment and
 * combined into an InstrIf.
 */
package syntax;

import alvirio.Instr;
import alvirio.InstrIf;

import gui.ModuleGUI;

import vital.VitalException;

public class ExpIf extends Exp
    {
    private Exp eTest;
    private Exp eTrue;
    private Exp eFalse;

    public ExpIf(Exp eTest, Exp eTrue, Exp eFalse)
	{
	    this.eTest = eTest;
	    this.eTrue = eTrue;
	    this.eFalse = eFalse;
	}

	// ------------------------------------------
	
	public Exp getDisc() {
		// getDisc returns the test expression, eTest.
		return eTest;
	}
	public Exp getETrue() {
		return eTrue;
	}
	public Exp getEFalse() {
		return eFalse;
	}
	
	// ------------------------------------------

    public final Instr generateCode(ModuleGUI gui, NameEnv nameEnv)
    throws VitalException
	{
	    // All three parts are compiled here; compiling both branches does not choose between them,
	    // and that choice is left to the InstrIf.
	    Instr test = eTest.generateCode(gui, nameEnv);
	    Instr

	instrTrue = eTrue.generateCode(gui, nameEnv);
	    Instr

	instrFalse = eFalse.generateCode(gui, nameEnv);

	    return new InstrIf(test,instrTrue,instrFalse);
	}

    public String toString()
	{
	    return	
	    "(if "+eTest+
		    " then "+eTrue+
		    " else "+eFalse+")";
	}
    }
