/*
 * Function application expression: the function and argument are compiled separately and joined
 * into a single application instruction.
 */
package syntax;

import alvirio.Instr;
import alvirio.InstrApp;

import gui.ModuleGUI;

import vital.VitalException;

public final class ExpApp extends Exp
{
    private final Exp e1;
    private final Exp e2;

    public ExpApp(Exp e1, Exp e2)
	{
	    this.e1 = e1;
	    this.e2 = e2;
	}

    // ------------------------------------------

    public final Exp getFn() {
    	return e1;
    }
    
    public final Exp getArg() {
    	return e2;
    }
    
	// ---------------------------------------------
    public final Instr generateCode(ModuleGUI gui, NameEnv env)
    throws VitalException 
    {
	    // Both sides get the same env, so a variable index means the same binding in function and
	    // argument; no arity check happens at this point.
	    Instr instr1 = e1.generateCode(gui,env);
	    Instr instr2 = e2.generateCode(gui,env);
	    return new InstrApp(instr1,instr2);
	}  
    
    // ---------------------------------------------
    public final String toString()
	{
    	return "(APP "+e1+" "+e2+")";
		}
    }
