package alvirio.primInstructions;

import alvirio.Action;
import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueLit;

import gui.ProgramGUI;

import javax.sound.midi.Sequence;

import vital.VitalException;

/**
 * This primitive should act like the writeMidiFile primitive.
 * It is an Action that writes a Midi sequence to a file in the midi directory.
 * 
 */

public class PrimWriteMidiFile extends InstrPrim {
    /**
     * The first argument is the file name and the second the Midi sequence.
     */
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primWriteMidiFile";
    }

    /**
     * programGUI is final so that the anonymous Action below can use it.
     */
    public final Node execute (final ProgramGUI programGUI, GMStack s) {
	final String name = s.getNode (0).getString (programGUI);
	Node n = s.getNode (1);
	n.reduce (programGUI);
	Value v = n.getValue();
	if (! (v instanceof ValueLit)) {
	    String msg = "Error: PrimWriteMidiFile: second argument not a literal value";
	    programGUI.postError (msg);
	    return Node.mkNodeError (msg);
	}
	Object o = ((ValueLit) v).getLiteral();
	if (! (o instanceof Sequence)) {
	    String msg = "Error: PrimWriteMidiFile: second argument not a Midi sequence";
	    programGUI.postError (msg);
	    return Node.mkNodeError (msg);
	}
	final Sequence sequence = (Sequence) o;
	// Building this node writes nothing. The file is written only when act is called.
	return Node.mkNodeLit (new Action() {
	    public void act() {
		try {
		    programGUI.getVital().getVitalFileSystem().writeMidiSequence (name, sequence);
		} catch (VitalException e) {
		    programGUI.postError ("Error: PrimWriteMidiFile: " + e.getMessage());
		}
	    }
	    public String toString() {
		return "Write a Midi sequence to " + name;
	    }
	});
    }
}
