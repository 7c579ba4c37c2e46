/*
 * Case expression built incrementally. Alternatives are appended with add. Code generation then
 * compiles the scrutinee once, and each alternative into a pattern template plus a body
 * instruction, paired by position in an InstrCase.
 */
package syntax;

import alvirio.Instr;
import alvirio.InstrCase;
import alvirio.InstrError;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vital.VitalException;

public class ExpCase extends Exp
    {
    private final List alts = new ArrayList();
    private final Exp disc;

    public ExpCase(Exp disc)
	{
	    this.disc = disc;
	}

    // ------------------------------------------

    public void add(Alt a)
	{
	    alts.add(a);
	}

    // ------------------------------------------

    public Instr generateCode(ModuleGUI gui, NameEnv nameEnv)
    throws
    	VitalException
	{
	    int n = alts.size();

	    Instr discInstr = disc.generateCode(gui, nameEnv);
	    // tmplts and instrs stay index-aligned: entry i of each list comes from alternative i.
	    List tmplts = new ArrayList(n);
	    List instrs = new ArrayList(n);
	    try
		{
		for (int i = 0; i<n; i++)
		{
		    Alt ai = (Alt)alts.get(i);
		    Pat pai = ai.getPat();
		    // generateTemplate fills args with the pattern's variables; the body is compiled with
		    // nameEnv extended by exactly those.
		    ArrayList args = new ArrayList();
		    tmplts.add(pai.generateTemplate(gui, args));		    
		    Instr bod = ai.getExp().generateCode(gui, nameEnv.extend(args));
		    instrs.add(bod);
		    }
		return new InstrCase(discInstr,tmplts,instrs);
		}
	    catch (VitalException ve)
		{
		return new InstrError(ve.getMessage());
		}
	    }

    // ------------------------------------------

    public String toString()
	{
	    String str = "case "+disc.toString()+" of {";
	    Iterator iter = alts.iterator();
	    if (iter.hasNext())
		{
		str += iter.next().toString();
		while (iter.hasNext())
		    {
		    str += "; "+iter.next().toString();
		    }
		}
	    return str+"}";
	}
    }
