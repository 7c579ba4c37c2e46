/*
 * Expression wrapping a general constructor; code generation, the qualified name and printing are
 * all delegated to the wrapped Gcon.
 */
package syntax;

import alvirio.Instr;

import gui.ModuleGUI;

import vital.VitalException;

public class ExpGcon extends Exp
    {
    private Gcon gcon;

    public ExpGcon(Gcon gcon)
	{
	this.gcon = gcon;
	}

	// ------------------------------------------
	
	public Gcon getGcon() {
		return gcon;
	}
	
	// ------------------------------------------

    public Instr generateCode(ModuleGUI gui, NameEnv nameEnv)
    throws VitalException
	{
	    // The environment is passed on unchanged, so the Gcon sees the same variable bindings as
	    // this expression.
	    return gcon.generateCode(gui, nameEnv);
	}

	// ------------------------------------------

	public String2 getQName() {
		return gcon.getQName();
	}
	
	// ------------------------------------------

    public String toString()
	{
	    return gcon.toString();          
	}
    }
