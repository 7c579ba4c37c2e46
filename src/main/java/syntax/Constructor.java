package syntax;

import gui.ModuleGUI;

/*
 *	Constructor
 *
 *		index: the index of the datatype in the table of datatypes
 *		constructorIndex: the index of the constructor within that datatype
 *		name: the name of the constructor
 *		arity: the arity of the constructor
 *		opFlag: flag to store if the constructor consists of infix operator symbols
 *		fixPrec: fixity and precedence of the constructor (if one is defined)
 *		datatypeName: String name of the datatype to which this constructor belongs.
 */

public class Constructor	extends GConstructor
{
	private final int index;
	private final int constructorIndex;
	private final String name;
	private final String displayName; // displayName is name if opFlag is false
	/* else it is "(" + name + ")" */
	private final boolean opFlag;
	private final FixPrec fixPrec;
	private final String datatypeName;

	public Constructor(
		ModuleGUI mi,
		int index,
		int constructorIndex,
		String name,
		int arity,
		boolean opFlag,
		FixPrec fixPrec,
		String datatypeName)
	{
		this.moduleGUI = mi;
		this.index = index;
		this.constructorIndex = constructorIndex;
		this.name = name;
		this.arity = arity;
		this.opFlag = opFlag;
		this.fixPrec = fixPrec;
		this.datatypeName = datatypeName;
		// For example, name ":+" with opFlag set gives "(:+)", so it can be written in prefix
		// position.
		this.displayName = opFlag ? "(" + name + ")" : name;
	}

	/**
	 * Always true for this class.
	 */
	public final boolean isDataTypeConstructor()
	{
		return true;
	}

	/**
	 * Together with getConstructorIndex, this is the pair that ConstructorMap.retrieve takes.
	 * retrieve(getIndex(), getConstructorIndex()) on the owning map returns this object.
	 */
	public final int getIndex()
	{
		return index;
	}

	public final int getConstructorIndex()
	{
		return constructorIndex;
	}

	/**
	 * These are new instances, distinct from Boolean.FALSE and Boolean.TRUE, so compare them with
	 * equals, not ==.
	 */
	static final Boolean FALSE = new Boolean(false), TRUE = new Boolean(true);

	/* convertToBoolean: if constructor is False or True, then returns
	 * Boolean value False or True, else null
	 */

	public final Boolean convertToBoolean()
	{
		// Decided by the program's standard constructors, reached through the module this
		// constructor belongs to.
		return moduleGUI.getProgramGUI().getStandardConstructors().convertToBoolean(this);
	}

	/* checkList: if the constructor is [] or :, then returns
	 * Boolean.FALSE for [] and Boolean.TRUE for :, else null.
	 */

	public final Boolean checkList()
	{
		return moduleGUI.getProgramGUI().getStandardConstructors().checkList(this);
	}

	/**
	 * Identity comparison: two Constructor objects match only if they are the same instance.
	 * ConstructorMap creates exactly one per accepted declaration.
	 */
	public final boolean compare(GConstructor gcon)
	{
		return (this == gcon);
	}

	public final String getName()
	{
		return name;
	}

	public final boolean isConOp()
	{
		return opFlag;
	}

	public final String getDisplayName()
	{
		return displayName;
	}

	public final String getDatatypeName()
	{
		return datatypeName;
	}

	/* may return null, if fixPrec is not defined */
	public final FixPrec getFixPrec()
	{
		// ConstructorMap leaves this null for every constructor whose arity is not 2.
		return fixPrec;
	}

	public String toString()
	{
		return
			"(Constructor in "
				+ moduleGUI.getName()
				+ " "
				+ index + " "
				+ constructorIndex
				+ ", "
				+ " name = " + name
				+ ", arity = " + arity
				+ ", opFlag = " + opFlag
				+ ", fixPrec = " + fixPrec
				+ ", datatypeName = " + datatypeName
				+ ")";
	}
}
