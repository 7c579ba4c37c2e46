/*
 * Arithmetic sequence expressions of the forms [a ..], [a, b ..], [a .. c] and [a, b .. c]. The
 * factory methods record which form was written. Code generation rewrites that form into a curried
 * application of a named variable to the given bounds, then compiles it in the caller's
 * environment.
 */
package syntax;

import alvirio.Instr;

import gui.ModuleGUI;

import vital.VitalException;

// -------------------------------------------------------
public class ExpArithSeq extends Exp
{
    /**
     * These kind codes select both the desugaring in generateCode and the layout in toString.
     */
    private static final int ENUM_FROM = 0;
    private static final int ENUM_FROM_THEN = 1;
    private static final int ENUM_FROM_TO = 2;
    private static final int ENUM_FROM_THEN_TO = 3;
    
    /**
     * Unused slots are null. e2 is always the second (then) element and e3 the upper bound, so
     * fromTo keeps its bound in e3 and leaves e2 null.
     */
    private final Exp e1, e2, e3;
    private final int kind;

    private ExpArithSeq(int kind, Exp e1, Exp e2, Exp e3)
    {
	this.kind = kind;
	this.e1 = e1;
	this.e2 = e2;
	this.e3 = e3;
    }
    
    public static ExpArithSeq mkEnumFrom(Exp e1)
    {
	return new ExpArithSeq(ENUM_FROM,e1,null,null);
    }

    public static ExpArithSeq mkEnumFromThen(Exp e1, Exp e2)
    {
	return new ExpArithSeq(ENUM_FROM_THEN,e1,e2,null);
    }
    
    public static ExpArithSeq mkEnumFromTo(Exp e1, Exp e2)
    {
	return new ExpArithSeq(ENUM_FROM_TO,e1,null,e2);
    }
    
    public static ExpArithSeq mkEnumFromThenTo(Exp e1, Exp e2, Exp e3)
    {
	return new ExpArithSeq(ENUM_FROM_THEN_TO,e1,e2,e3);
    }
    
    // ------------------------------------------
    
    public Instr generateCode(ModuleGUI gui, NameEnv nameEnv)
    throws VitalException
    {
	Exp e;
	// Example: [1, 3 .. 9] becomes ExpApp(ExpApp(ExpApp(fromThenTo, 1), 3), 9), applied left to
	// right.
	switch (kind)
	    {
		case ENUM_FROM:
		    {
			// The name is compiled as an ordinary qualified variable expression, so its meaning
			// comes from whatever is in scope under that name in gui.
			ExpQvar var = ExpQvar.mkExpQvar("from");
			e = new ExpApp(var,e1);
			break;
		    }
		case ENUM_FROM_THEN:
		    {
			ExpQvar var = ExpQvar.mkExpQvar("fromThen");
			e = new ExpApp(
				new ExpApp(var,e1), 
				e2);
			break;
		    }
		case ENUM_FROM_TO:
		    {
			ExpQvar var = ExpQvar.mkExpQvar("fromTo");
			e = new ExpApp(
				new ExpApp(var,e1), 
				e3);
			break;
		    }
		case ENUM_FROM_THEN_TO:
		    {
			ExpQvar var = ExpQvar.mkExpQvar("fromThenTo");
			e = new ExpApp(
				new ExpApp(	
					new ExpApp(var,e1),
					e2), 
				e3);
			break;
		    }
		default:
		    // This branch is unreachable as long as instances come only from the four factories,
		    // since the constructor is private.
		    throw new Error("ExpArithSeq: should not happen!");
	}
	return e.generateCode(gui,nameEnv);
    }

    // ------------------------------------------

    public String toString()
	{
	    switch (kind)
		{
		case ENUM_FROM:
		    {
			return "["+e1+" .. ]";
		    }
		case ENUM_FROM_THEN:
		    {
			return "["+e1+", "+e2+" .. ]";
		    }
		case ENUM_FROM_TO:
		    {
			return "["+e1+" .. "+e3+"]";
		       }
		case ENUM_FROM_THEN_TO:
		    {
			return "["+e1+", "+e2+" .. "+e3+"]";
		    }
		default:
		    throw new Error("ExpArithSeq: again, should not happen!");
		}
	}
}
