package syntax;

import alvirio.Instr;
import alvirio.InstrApp;
import alvirio.InstrArg;
import alvirio.InstrError;
import alvirio.InstrNode;
import alvirio.Node;

import gui.ModuleGUI;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.SortedSet;
import java.util.TreeSet;

import vital.VitalException;

public class ExpAbs extends Exp
    {
    private List pats;		// args are Pats
    private Exp bod;

    public ExpAbs(List pats, Exp bod)
	{
	this.pats = pats;
	this.bod = bod;
	}
    
    // ------------------------------------------

    public Instr generateCode(ModuleGUI gui, NameEnv nameEnv)
    throws VitalException
	{
		// For \x1 x2 x3 -> e:
		//
		// * extend the environment with the pattern vars
		// * generate the instruction for e
		// * if there are free vars, make a supercombinator taking the
		//   free vars first and apply its node to them
		
		int i;
		NameEnv env = nameEnv;

		ListIterator iter = pats.listIterator();
		// reach the end
		while (iter.hasNext()) iter.next();
		// iterate reverse to create the right environment
		while (iter.hasPrevious()) {
		    Pat p = (Pat)iter.previous();
		    // Only plain variable patterns are accepted; any other pattern turns the whole lambda
		    // into an error instruction.
		    if (p instanceof PatVar) {
		    	env = env.extend(((PatVar)p).getName());
		    }
		    else {
		    	return new InstrError("This kind of pattern in an abstraction not supported:\n"+p);
		    }
		}
		
		// The lambda's own vars now take indices 0..arity-1, and outer vars sit above them; the
		// renumbering below relies on this.
		Instr instruction = bod.generateCode(gui, env);
		int arity = pats.size(); 
		
		SortedSet freeVars = new TreeSet();
		// freeVars collects, in ascending order, the outer indices the body uses.
		instruction.gatherFreeVars(arity, 0, freeVars);
		Iterator freeIter = freeVars.iterator();
		int freeVarsCount = freeVars.size();
		
		Instr instrApp;
		// A closed body needs no application: a combinator of exactly the lambda's arity.
		if (freeVarsCount == 0) { 
			// Just create a node and go back..
			Node node = Node.mkNodeSComb(instruction, arity);
			instrApp = new InstrNode(node);
		} 
		else {
			// The free vars become the leading args of the supercombinator
			int sc = arity + freeVarsCount;

			// Create a map to substitute the indexes for the function SC
			int[] map = new int[((Integer)freeVars.last()).intValue()+1];
			// Note shifting!
			for (i = 0; i < arity; i++) map[i] = freeVarsCount+i;
			freeIter = freeVars.iterator();
			for (i = 0; freeIter.hasNext(); i++) {
				int freeIndex = ((Integer)freeIter.next()).intValue();
				map[freeIndex] = i;
			}
			// Lambda var i moves to freeVarsCount+i and the k-th free var to k. E.g. arity 2, free
			// {3,5}: map[0]=2, map[1]=3, map[3]=0, map[5]=1, giving a 4-argument combinator.
			instruction.mapVars(map);
		// ...and create a node from that
			Node node = Node.mkNodeSComb(instruction, sc);
			instrApp = new InstrNode(node);
		// ...and apply it to the free vars
			for (freeIter = freeVars.iterator(); freeIter.hasNext();) {
				int freeIndex = ((Integer)freeIter.next()).intValue();
				// Applied in ascending order to fill the leading slots; freeIndex-arity is the
				// var's index in the enclosing environment.
				instrApp = new InstrApp(instrApp, new InstrArg(freeIndex-arity));
			}
		}
		return instrApp;
    } // ...generateCode
        
    // ------------------------------------------

    public String toString()
	{
	    String str = "\\";
	    for (Iterator i = pats.iterator(); i.hasNext();)
		{
		str += i.next().toString()+" ";
		}
	    str += " -> ";
	    str += bod.toString();
	    return str;
	}    
    }
