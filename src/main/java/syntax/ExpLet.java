package syntax;

import alvirio.Instr;
import alvirio.InstrError;
import alvirio.InstrLet;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vital.VitalException;

public class ExpLet extends Exp
    {
    private List decls;
    private Exp bod;

    public ExpLet(List decls, Exp bod)
	{
	this.decls = decls;
	this.bod = bod;
	}

    public Instr generateCode(ModuleGUI gui, NameEnv nameEnv)
    throws VitalException
	{
		int i;
		NameEnv env = nameEnv;
	
		int n = decls.size();
		// Adds each of the included declarations to the current environment
		for (i=n-1; i>=0; i--) {
			Decl decl = (Decl)decls.get(i);
			if (decl instanceof DeclValue) {
				Pat p = ((DeclValue)decl).getPat();
				if (p instanceof PatVar) {
				  env = env.extend(((PatVar)p).getName());
				}
				else return new InstrError("This kind of pattern not supported in LET expr: "+p);
			}
			else
				return new InstrError("This kind of decl not supported in LET expr: "+decl);
		}
		
		List rhsInstrs = new ArrayList(n);
		for (i=0; i<n; i++) {
			// The cast cannot fail: the first loop has already returned on any decl that is not a
			// DeclValue. rhsInstrs keeps declaration order.
			Instr rhsi = ((DeclValue)decls.get(i)).getRhs().generateCode(gui, env);
			rhsInstrs.add(rhsi);
		}
		Instr instr = bod.generateCode(gui, env);
		return new InstrLet(rhsInstrs, instr);
    } // ...generateCode

    // ------------------------------------------

    public String toString()
	{
	    String str = "let {";
	    Iterator iter = decls.iterator();
	    if (iter.hasNext())
		{
		    str += iter.next().toString();
		    while (iter.hasNext())
			{
			    str += "; "+iter.next().toString();
			}
		}
	    return str+"} in "+bod.toString();
	}
    }
