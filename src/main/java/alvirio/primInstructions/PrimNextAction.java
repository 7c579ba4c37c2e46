/*
 * Combines two Action literals into a new Action that runs the first and then the second. Each
 * argument is reduced and then checked, first that it is a literal and then that it holds an
 * Action. Any failed check posts a message to the GUI and returns an error node. The second
 * argument is only reduced once the first has passed.
 */
package alvirio.primInstructions;

import alvirio.Action;
import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueLit;

import gui.ProgramGUI;

/**
 * This primitive should act like the nextAction primitive.
 * 
 
 */

public class PrimNextAction extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primNextAction";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	Node n1 = s.getNode (0);
	// The node is reduced before getValue, so the checks apply to its evaluated value.
	n1.reduce (g);
	Value v1 = n1.getValue();
	if (! (v1 instanceof ValueLit)) {
	    String msg = "Error: PrimNextAction: first argument not a literal";
	    g.postError (msg);
	    return Node.mkNodeError (msg);
	}
	Object o1 = ((ValueLit) v1).getLiteral();
	if (! (o1 instanceof Action)) {
	    String msg = "Error: PrimNextAction: first argument not an Action";
	    g.postError (msg);
	    return Node.mkNodeError (msg);
	}
	final Action a1 = (Action) o1;
	Node n2 = s.getNode (1);
	n2.reduce (g);
	Value v2 = n2.getValue();
	if (! (v2 instanceof ValueLit)) {
	    String msg = "Error: PrimNextAction: second argument not a literal";
	    g.postError (msg);
	    return Node.mkNodeError (msg);
	}
	Object o2 = ((ValueLit) v2).getLiteral();
	if (! (o2 instanceof Action)) {
	    String msg = "Error: PrimNextAction: second argument not an Action";
	    g.postError (msg);
	    return Node.mkNodeError (msg);
	}
	final Action a2 = (Action) o2;
	// Nothing is acted on here: both actions run only when the combined action's act is called.
	// They are final so the anonymous class can capture them.
	return Node.mkNodeLit (new Action() {
	    public void act() {
		a1.act();
		a2.act();
	    }
	    public String toString() {
		// Descriptions chain, for example "Play a Midi sequence and then Play a Midi sequence".
		return a1.toString() + " and then " + a2.toString();
	    }
	});
    }
}
