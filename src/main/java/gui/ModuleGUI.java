package gui;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import alvirio.ValueOSComb;

import style.ModuleStyle;

import syntax.Constructor;
import syntax.ConstructorMap;
import syntax.DataTypeInfo;
import syntax.DataTypeTable;
import syntax.FixPrecMap;
import syntax.String2;
import syntax.TypeClassInfo;
import syntax.TypeClassTable;
import syntax.VarTable;
import syntax.Variable;

import vital.Vital;
import vital.VitalException;
import vital.VitalFileSystem;

/**
 * A module of the program: either an interactive module (ModuleInterGUI) or a library module
 * (ModuleNormGUI). It holds the tables that compiling the module fills, and looks names up in
 * them and in the tables of the modules it imports.
 */
public abstract class ModuleGUI {

	// kinds of name for the extended lookups
	private static final int
	
		VAR				= 0,
		CONSTR			= 1,
		TYPE_CLASS		= 2,
		DATA_TYPE		= 3 ;

	ProgramGUI
		program					;

	Vital
		vital					;

	// set while a lookup walks over the imports, so that each module is visited once
	boolean
		searchFlag				;

	// the modules imported by this module; the Prelude comes first
	List
		importedModules	= new ArrayList() ;

	VarTable
		varTable		= new VarTable(this) ;

	DataTypeTable
		dataTypeTable	= new DataTypeTable(this) ;

	ConstructorMap
		constructorMap	= new ConstructorMap(this) ;

	FixPrecMap
		fixPrecMap		= new FixPrecMap() ;

	TypeClassTable
		typeClassTable	= new TypeClassTable(this) ;

	// the class methods that this module's instances were inserted into, until clearTables
	List
		instanceCombs	= new ArrayList() ;


	public abstract String getName() ;

	public abstract void inviteUserToSaveModule() ;

	abstract void save() throws VitalException ;

	abstract List getImportedModuleNames() ;

	abstract void buildTables() ;

	abstract void generateCode() ;

	abstract void mousePressed(MouseEvent evt) ;

	abstract void mouseDragged(MouseEvent evt) ;

	abstract void mouseReleased(MouseEvent evt) ;

	abstract void mouseWheelMoved(MouseWheelEvent evt) ;

	abstract void display(Graphics g, int width, int height) ;

	abstract void resetOffset() ;

	abstract void scrollBarHAdjust(int x) ;

	abstract void scrollBarVAdjust(int y) ;

	abstract void refreshScrollBars() ;

	abstract MCVector getMCWorkspaceOffset() ;

	abstract boolean hasExportList() ;

	abstract boolean isExportedVar(String2 id) ;

	abstract boolean isExportedConstr(String2 id) ;

	abstract boolean isExportedTypeClass(String2 id) ;

	abstract boolean isExportedDataType(String2 id) ;


	public ProgramGUI getProgramGUI() {
		return program ;
	}

	public Vital getVital() {
		return vital ;
	}

	public ModuleStyle getModuleStyle() {
		return ModuleStyle.getDefault() ;
	}

	// draws the name of the module in the top left corner of the viewport
	void displayModuleName(Graphics g, int width, int height) {
		
		ModuleStyle moduleStyle = getModuleStyle() ;
		
		g.setColor(moduleStyle.getModuleNameColor()) ;
		g.setFont(moduleStyle.getModuleNameFont()) ;
		g.drawString(getName(), moduleStyle.getModuleNameIndentX(),
				moduleStyle.getModuleNameIndentY()) ;
	}

	void showStyleDialog() {
		
		vital.warn("The module style cannot be changed") ;
	}

	void clearTables() {
		
		varTable.clear() ;
		dataTypeTable.clear() ;
		constructorMap.clear() ;
		fixPrecMap.clear() ;
		typeClassTable.clear() ;
		importedModules.clear() ;
		for (Iterator i = instanceCombs.iterator(); i.hasNext();)
			((ValueOSComb) i.next()).removeInstances(this) ;
		instanceCombs.clear() ;
	}

	public void addInstanceComb(ValueOSComb comb) {
		
		instanceCombs.add(comb) ;
	}

	public boolean isPreludeModule() {
		return getName().equals(ProgramGUI.PRELUDE_MODULE_NAME) ;
	}

	public void postError(String s) {
		vital.postError(s) ;
	}

	public VarTable getVarTable() {
		return varTable ;
	}

	public DataTypeTable getDataTypeTable() {
		return dataTypeTable ;
	}

	public ConstructorMap getConstructorMap() {
		return constructorMap ;
	}

	public FixPrecMap getFixPrecMap() {
		return fixPrecMap ;
	}

	public TypeClassTable getTypeClassTable() {
		return typeClassTable ;
	}

	public List getImportedModules() {
		return importedModules ;
	}

	// looks a type class up in this module only
	public TypeClassInfo lookupTypeClass(String name) {
		
		int i = typeClassTable.lookup(name) ;
		
		if (i < 0) return null ;
		
		return new TypeClassInfo(this, i, name, typeClassTable.getMethodNames(i)) ;
	}

	public Variable extendedLookup(String2 qName) {
		return (Variable) extendedSearch(qName, VAR) ;
	}

	public Constructor extendedConstrLookup(String2 qName) {
		return (Constructor) extendedSearch(qName, CONSTR) ;
	}

	public TypeClassInfo extendedTypeClassLookup(String2 qName) {
		return (TypeClassInfo) extendedSearch(qName, TYPE_CLASS) ;
	}

	public DataTypeInfo extendedDataTypeLookup(String2 qName) {
		return (DataTypeInfo) extendedSearch(qName, DATA_TYPE) ;
	}

	/* looks the name up in this module, then in the modules it imports. The
	   Prelude imports itself, so each visited module is flagged. */
	private Object extendedSearch(String2 qName, int kind) {
		
		program.clearSearchFlags() ;
		
		return search(qName, kind, true) ;
	}

	/* an imported module (own == false) with an export list shows only the
	   names in that list; a qualified name is only looked up in the tables
	   of the module it names. */
	private Object search(String2 qName, int kind, boolean own) {
		
		searchFlag = true ;
		
		if (! own && hasExportList() && ! isExported(qName, kind)) return null ;
		
		if (! qName.isQualified() || qName.getModuleName().equals(getName())) {
			
			Object o = localLookup(qName.getName(), kind) ;
			
			if (o != null) return o ;
		}
		
		for (Iterator i = importedModules.iterator() ; i.hasNext() ; ) {
			
			ModuleGUI m = (ModuleGUI) i.next() ;
			
			// the Prelude is null here when it could not be loaded
			if (m != null && ! m.searchFlag) {
				
				Object o = m.search(qName, kind, false) ;
				
				if (o != null) return o ;
			}
		}
		
		return null ;
	}

	private boolean isExported(String2 qName, int kind) {
		
		switch (kind) {
			case VAR :			return isExportedVar(qName) ;
			case CONSTR :		return isExportedConstr(qName) ;
			case TYPE_CLASS :	return isExportedTypeClass(qName) ;
			default :			return isExportedDataType(qName) ;
		}
	}

	private Object localLookup(String name, int kind) {
		
		switch (kind) {
			
			case VAR :
				int i = varTable.lookup(name) ;
				if (i < 0) return null ;
				return new Variable(this, i, fixPrecMap.lookup(name), name) ;
				
			case CONSTR :
				return constructorMap.get(name) ;
				
			case TYPE_CLASS :
				return lookupTypeClass(name) ;
				
			default :
				return constructorMap.getDT(name) ;
		}
	}

	/* reads in a module that is not open yet: a library module when lib/
	   holds a file of that name, otherwise an interactive module. */
	static ModuleGUI readInModule(ProgramGUI program, String name
			) throws VitalException {
		
		Vital vital = program.getVital() ;
		
		BufferedReader in ;
		
		try {
			
			in = vital.getBufferedReader(name + ".hs", VitalFileSystem.NORM) ;
			
		} catch (VitalException e) {
			
			return ModuleInterGUI.readInModuleInter(program, name) ;
		}
		
		try {
			
			in.close() ;
			
		} catch (IOException e) {
		}
		
		return ModuleNormGUI.readInModuleNorm(program, name) ;
	}
}
