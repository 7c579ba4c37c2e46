package syntax;

import alvirio.Instr;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueError;
import alvirio.ValuePlaceholder;
import alvirio.ValueSComb;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.List;

import vital.VitalException;

public class DeclValue extends Decl
    {
    private Pat pat;		// the LHS pattern
    private Rhs rhs;		// the match on the RHS

    // Note that args and name and index are filled in by buildTables
    private String name;	// the name (nil in some pattern-matching cases)
    private List args;		// the pattern vars in embedded <...>
    private int index;		// the name's index in the VarTable (valid if
				// (name != null)

    public DeclValue(Pat pat, Rhs rhs)
	{
	    this.pat = pat;
	    this.rhs = rhs;
	}

    // ------------------------------------------

	public String getName() {
		// Reads the name from the pattern, so it works before buildTables has filled in name.
		return pat.getName();
	}

	public Pat getPat() {
		return pat;
	}

	public Rhs getRhs() {
		return rhs;
	}

	public String toString()
	{
	    String s;
	    if (pat == null)
		{
		s = "(DeclValue "+rhs.toString()+")";
		}
	    else
		s = "(DeclValue "+pat.toString()+rhs.toString()+")";
	    return s;
	}

    // ------------------------------------------

    public void buildTables(ModuleGUI gui)
    throws VitalException 
	{
	// args is always reset, so a declaration with no pattern still compiles with an empty argument
	// list and a null name.
	args = new ArrayList();
	if (pat == null) return;
	name = pat.extract(args);
	if (name != null)
	    {
	    VarTable vt = gui.getVarTable();
	    index = vt.insert(name); // creates placeholder var node
	    }
	else gui.postError(
	    "LHS pattern in declaration in module "+gui.getName()+
	    " contains non-permitted components.\n Pattern is: "+pat);
	}

    // ------------------------------------------

    public Node generateCode(ModuleGUI gui)
    throws VitalException
	{
	// Transform the whole to a ValueSComb:

	NameEnv env = NameEnv.mkNameEnv();
	// The pattern vars gathered by buildTables become the combinator's arguments, so buildTables
	// must run before this.
	env = env.extend(args);
	Instr instr = rhs.generateCode(gui,env);
	int arity;
	Node node = null;
	// Without a name the right-hand side becomes an anonymous zero-argument combinator that is
	// only returned, not stored in the VarTable.
	if (this.name != null)
	    {
	    node = gui.getVarTable().getNode(index);
	    Value v = null;
	    // A placeholder means this is the first definition of the name; a repeat is not thrown but
	    // left in the node as an error value.
	    if (node.getValue() instanceof ValuePlaceholder)
		{
		arity = args.size();
		v = new ValueSComb(instr,arity);
		}
	    else
		{
	    	// The node for 'name' has already been defined:
	    	// record an error in its place.
	    	v = new ValueError("Multiple definition of: "+this.name);
		}
	    // Update the node:
	    node.update(v);
	    }
	else node = Node.mkNodeSComb(instr,0);
	return node;
    	}
    }
