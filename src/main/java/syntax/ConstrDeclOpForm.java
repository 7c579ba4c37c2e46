package syntax;

/* ConstrDeclOpForm - class representing symmetric constructor forms of
 * constructor declarations where the constructor name consists of
 * operator symbols.
 */

public class ConstrDeclOpForm	extends ConstrDecl
{
	private Conop conop; 
	private Type ty1;
	private Type ty2;

	public ConstrDeclOpForm(Conop conop, Type ty1, Type ty2)
	{
		this.conop = conop;
		this.ty1 = ty1;
		this.ty2 = ty2;
	}

	String getName()
	{
		return conop.getName();
	}

	public boolean isOperator()
	{
		return conop.isOperator();
	}
	
	/**
	 * An infix constructor always takes exactly two arguments, the types on either side.
	 */
	int getArity()
	{
		return 2;
	}

	/**
	 * Printed infix; for example, ty1 a, conop :+ and ty2 b give "a :+ b".
	 */
	public String toString()
	{
		return
			ty1.toString() + " " + conop.toString() + " "
			+ ty2.toString();
	}
}
