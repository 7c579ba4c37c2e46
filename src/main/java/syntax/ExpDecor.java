package syntax;

/**
 * An expression decorated with a type signature.
 */
public class ExpDecor extends Exp
{
    /**
     * No generateCode override, so compiling yields the base error instruction.
     */
    private Exp e;
    private Type ty;

    public ExpDecor(Exp e, Type ty)
	{
	    this.e = e;
	    this.ty = ty;
	}

    // ------------------------------------------

    public String toString()
	{
	    return "(DECOR "+e+" :: "+ty+")";
	}
}
