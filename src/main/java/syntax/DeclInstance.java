package syntax;

import alvirio.Instr;
import alvirio.Node;
import alvirio.TypeTester;
import alvirio.Value;
import alvirio.ValueOSComb;
import alvirio.ValuePlaceholder;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vital.VitalException;

/**
 * An instance declaration. Its method bindings are compiled into the overloaded supercombinators
 * held by the class's module, not into this module's tables.
 */
public class DeclInstance extends Decl
{
    private TypeQClass qtc;
    private Type typeInstance;
    private java.util.List iDecls;	// each element of iDecls is a DeclValue
    private String2 qName;	// for convenience

    public DeclInstance(TypeQClass qtc, Type ty, java.util.List iDecls)
    {
	this.qtc = qtc;
	this.typeInstance = ty;
	this.iDecls = iDecls;
	this.qName = qtc.getQName();
    }
    
    public TypeQClass getTypeQClass() {
    	return qtc;
    }

    public Type getTypeInstance() {
    	return typeInstance;
    }
    
    public String2 getQTypeClassName() {
    	return qtc.getQName();
    }
    
    public List getiDecls() {
		return iDecls;
	}
    
    // ----------------------------------------------

    public void buildTables(ModuleGUI gui)
    {
    }

    // ----------------------------------------------

    public final alvirio.Node generateCode(ModuleGUI gui)
    throws VitalException
    {
	    // Class and instance declarations may happen in different modules,
	    // so the class is resolved with the extended lookup.
	    TypeClassInfo tci = gui.extendedTypeClassLookup(qName);
	    if (tci == null) 
	    	throw new VitalException("Instance decl contains undefined class name: "+qName);
	    List methodNames = tci.getMethodNames();	// used to check there are no invalid names in the instance decl
		// Make the type instance in the current gui	
	    TypeTester typeTester = typeInstance.make(gui);
	    if (typeTester == null) 
	    	throw new VitalException("Instance decl contains bad type: "+typeInstance);
			
		int arity;
		String name;
		Instr instr;
		for (Iterator it=iDecls.iterator(); it.hasNext();) {
			DeclValue dv = (DeclValue)it.next();
	    	Pat pat = dv.getPat();
	   		Rhs rhs = dv.getRhs();
	    	List varList = new ArrayList();
	    	name = pat.extract(varList);
	    	arity = varList.size();
			// Every method binding needs at least one argument; one with none is rejected before
			// its right-hand side is compiled.
			if (arity < 1) throw new VitalException("Invalid instance decl for "+name+". Arity should be at least 1");
	    	// The body is compiled before the name check, so an error inside the body is reported
	    	// ahead of an unknown method name.
	    	instr = rhs.generateCode(gui, NameEnv.mkNameEnv().extend(varList));
	    	if (!methodNames.contains(name)) 
	    		throw new VitalException("Invalid instance name not present in class declaration: "+name);

	    	// The method's node lives in the VarTable of the class's module
	    	VarTable vt = tci.getModuleGUI().getVarTable();
	    	int nameIndex = vt.lookup(name);
	    	Node sNode = vt.getNode(nameIndex);
			Value sVal = sNode.getValue();
			ValueOSComb sComb;
			// The first instance to define this method replaces the class's placeholder with an
			// overloaded combinator of this arity; later instances reuse that combinator.
			if (sVal instanceof ValuePlaceholder) {
				sComb = new ValueOSComb(arity);
				sNode.update(sComb); 
			}
			else if (sVal instanceof ValueOSComb) {
				sComb = (ValueOSComb)sVal;
			}
			else {
				throw new VitalException("Instance declaration with invalid name: "+name);
			}
			// Each instance contributes one variant, keyed by its type tester.
			sComb.insert(gui, typeTester, arity, instr);
		} // end for iDecls
		
		// The instance methods are recorded in the class's overloaded supercombinators
    	return null;
    }
    
    // -------------------------------------------------

    public String toString()
	{
	    String str = "instance "+qtc.getQName()+" "+typeInstance.toString()+" where\n";
	    Iterator i = iDecls.iterator();
	    str += i.next().toString();
	    while (i.hasNext())
	    	str += ";\n"+i.next().toString();
	    return str;
    }
}
