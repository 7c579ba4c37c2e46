package alvirio.primInstructions;

import alvirio.Action;
import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueLit;

import gui.ProgramGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigInteger;

import javax.swing.Timer;

/**
 * This primitive should act like the delayAction primitive.
 * It is an Action that runs another Action a number of milliseconds later.
 * 
 */

public class PrimDelayAction extends InstrPrim {
    /**
     * The first argument is the delay in milliseconds and the second the Action.
     */
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primDelayAction";
    }

    public final Node execute (ProgramGUI programGUI, GMStack s) {
	Object v0 = getBigIntegerArg (programGUI, s, 0);
	if (! (v0 instanceof BigInteger))
	    return Node.mkNodeError ("Type error in application of primDelayAction");
	final int ms = ((BigInteger) v0).intValue();
	Node n = s.getNode (1);
	n.reduce (programGUI);
	Value v = n.getValue();
	if (! (v instanceof ValueLit)) {
	    String msg = "Error: PrimDelayAction: second argument not a literal";
	    programGUI.postError (msg);
	    return Node.mkNodeError (msg);
	}
	Object o = ((ValueLit) v).getLiteral();
	if (! (o instanceof Action)) {
	    String msg = "Error: PrimDelayAction: second argument not an Action";
	    programGUI.postError (msg);
	    return Node.mkNodeError (msg);
	}
	final Action a = (Action) o;
	return Node.mkNodeLit (new Action() {
	    public void act() {
		// A single-shot timer runs the Action on the event thread later, so the program stays
		// live meanwhile and an Action chained after this one with primNextAction runs at once.
		Timer timer = new Timer (Math.max (ms, 0), new ActionListener() {
		    public void actionPerformed (ActionEvent e) {
			a.act();
		    }
		});
		timer.setRepeats (false);
		timer.start();
	    }
	    public String toString() {
		return "After " + ms + " ms: " + a.toString();
	    }
	});
    }
}
