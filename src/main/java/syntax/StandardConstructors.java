/*
 * Builds the built-in unit, Bool, Maybe and list types for one module, together with their
 * constructors and ready-made InstrGCon instructions for False, True, Nil and Cons. Type indices
 * are given out as 0 to 3 in that order, and constructor indices start at 0 within each type, so
 * the rows from getConstructors line up with both. insertInto registers only Bool and Maybe with a
 * ConstructorMap, while unit and list are reached through getters. The convert and check methods
 * map a constructor back to FALSE, TRUE or null by identity.
 */
package syntax;

import alvirio.Instr;
import alvirio.InstrGCon;

import gui.ModuleGUI;

public final class StandardConstructors {
	/**
	 * Matches the number of types the constructor builds, whose indices run from 0 to 3.
	 */
	public static int NUMBER_OF_TYPES = 4;

	/**
	 * Shared Boolean instances returned by the convert and check methods.
	 */
	static Boolean FALSE = new Boolean(false);
	static Boolean TRUE = new Boolean(true);

	private final DataTypeInfo dataTypeInfoUnit;
	private final DataTypeInfo dataTypeInfoBool;
	private final DataTypeInfo dataTypeInfoMaybe;
	private final DataTypeInfo dataTypeInfoList;


	private final Constructor constructorUnit;
	private final Constructor constructorFalse;
	private final Constructor constructorTrue;
	private final Constructor constructorNothing;
	private final Constructor constructorJust;
	private final Constructor constructorNil;
	private final Constructor constructorCons;

	private final Instr instrFalse;
	private final Instr instrTrue;

	private final Instr instrNil;
	private final Instr instrCons;


	public StandardConstructors(ModuleGUI moduleGUI) {
		// typeIndex++ gives 0, 1, 2 and 3 to unit, Bool, Maybe and list in turn; the row order in
		// getConstructors and NUMBER_OF_TYPES must stay in step with this.
		int typeIndex = 0;
		int unitTypeIndex = typeIndex++;
		dataTypeInfoUnit = new DataTypeInfo(moduleGUI, unitTypeIndex, "()");
		int unitConstructorIndex = 0;
		constructorUnit = new Constructor(moduleGUI, unitTypeIndex, unitConstructorIndex++, "()", 0, false, null, "()");
		int boolTypeIndex = typeIndex++;
		dataTypeInfoBool = new DataTypeInfo(moduleGUI, boolTypeIndex, "Bool");
		int boolConstructorIndex = 0;
		// False gets constructor index 0 and True gets index 1, matching their order in the Bool
		// row of getConstructors.
		constructorFalse = new Constructor(moduleGUI, boolTypeIndex, boolConstructorIndex++, "False", 0, false, null, "Bool");
		constructorTrue = new Constructor(moduleGUI, boolTypeIndex, boolConstructorIndex++, "True", 0, false, null, "Bool");
		int maybeTypeIndex = typeIndex++;
		dataTypeInfoMaybe = new DataTypeInfo(moduleGUI, maybeTypeIndex, "Maybe");
		int maybeConstructorIndex = 0;
		constructorNothing = new Constructor(moduleGUI, maybeTypeIndex, maybeConstructorIndex++, "Nothing", 0, false, null, "Maybe");
		// Just is the only constructor here with arity 1.
		constructorJust = new Constructor(moduleGUI, maybeTypeIndex, maybeConstructorIndex++, "Just", 1, false, null, "Maybe");
	    int listTypeIndex = typeIndex++;
		dataTypeInfoList = new DataTypeInfo(moduleGUI, listTypeIndex, "[]");
		int listConstructorIndex = 0;
		// Nil and both list constructors use "[ ]", with a space, while the list DataTypeInfo
		// itself is named "[]".
		constructorNil = new Constructor(moduleGUI, listTypeIndex, listConstructorIndex++, "[ ]", 0, false, null, "[ ]");
		// Cons is the only constructor here with a fixity: arity 2, right associative, precedence
		// 5.
		constructorCons = new Constructor(moduleGUI, listTypeIndex,
						listConstructorIndex++, ":", 2, true, new FixPrec(Fixity.INFIXR, 5), "[ ]");

		// Each instruction is built once per instance, so every caller of a getter shares the same
		// object.
		instrFalse = new InstrGCon(constructorFalse);
		instrTrue = new InstrGCon(constructorTrue);

		instrNil = new InstrGCon(constructorNil);
		instrCons = new InstrGCon(constructorCons);
	 
	}

	/**
	 * Adds Bool and Maybe and their four constructors only; unit and list are left out of the map.
	 */
	public final void insertInto(ConstructorMap constructorMap) {
		constructorMap.addDataType(dataTypeInfoBool);
		constructorMap.addDataType(dataTypeInfoMaybe);
		constructorMap.addConstructor(constructorFalse);
		constructorMap.addConstructor(constructorTrue);
		constructorMap.addConstructor(constructorNothing);
		constructorMap.addConstructor(constructorJust);
	}

	/**
	 * The constructors of the standard type of index typeIndex, in constructor index order: the
	 * row that ConstructorMap.retrieve gives for a reserved type.
	 */
	final Constructor[] getConstructors(int typeIndex) {
		// Rows follow the type index order set in the constructor; a typeIndex outside 0 to 3
		// throws ArrayIndexOutOfBoundsException, and a new array is built on each call.
		Constructor[][] rows = {{constructorUnit}, {constructorFalse, constructorTrue},
					{constructorNothing, constructorJust}, {constructorNil, constructorCons}};
		return rows[typeIndex];
	}

	public final DataTypeInfo getUnitDataType() {
		return dataTypeInfoUnit;
	}

	public final Constructor getUnit() {
		return constructorUnit;
	}

	public final Constructor getFalse() {
		return constructorFalse;
	}

	public final Constructor getTrue() {
		return constructorTrue;
	}

	public final Constructor getNothing() {
		return constructorNothing;
	}

	public final Constructor getJust() {
		return constructorJust;
	}

	public final DataTypeInfo getListDataType() {
		return dataTypeInfoList;
	}

	public final Constructor getNil() {
		return constructorNil;
	}

	public final Constructor getCons() {
		return constructorCons;
	}

	/**
	 * The comparison is by identity, so only this instance's False and True give FALSE and TRUE;
	 * any other constructor, including a False built by another StandardConstructors, gives null.
	 */
	public final Boolean convertToBoolean(Constructor constructor) {
		return constructor == constructorFalse ? FALSE
			: constructor == constructorTrue ? TRUE
			: null;
	}

	/**
	 * Nothing gives FALSE and Just gives TRUE; any other constructor gives null.
	 */
	public final Boolean checkMaybe(Constructor constructor) {
		return constructor == constructorNothing ? FALSE
			: constructor == constructorJust ? TRUE
			: null;
	}

	/**
	 * Nil gives FALSE and Cons gives TRUE, which tells whether a list is non-empty; any other
	 * constructor gives null.
	 */
	public final Boolean checkList(Constructor constructor) {
		return constructor == constructorNil ? FALSE
			: constructor == constructorCons ? TRUE
			: null;
	}

	public final Constructor getBoolean(boolean b) {
		return b ? constructorTrue : constructorFalse;
	}

	public final Instr getInstrFalse() {
		return instrFalse;
	}

	public final Instr getInstrTrue() {
		return instrTrue;
	}

	public final Instr getInstrNil() {
		return instrNil;
	}

	public final Instr getInstrCons() {
		return instrCons;
	}
}
