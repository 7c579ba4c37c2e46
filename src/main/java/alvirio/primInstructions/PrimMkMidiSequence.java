/*
 * Builds a MIDI Sequence from one stack argument using TranslatorMidi and wraps it as a literal
 * node. Either of the two translation failures is posted to the GUI and also returned as an error
 * node.
 */
package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.TranslatorMidi;

import gui.ProgramGUI;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.Sequence;

import vital.VitalException;

/**
 * This primitive should act like the primMkMidiSequence function.
 * 
 
 */

public class PrimMkMidiSequence extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primMkMidiSequence";
    }

    public final Node execute (ProgramGUI g, GMStack s){
	Node n = s.getNode (0);
	try {
	    // The stack node is handed over as it stands; this method makes no reduce call of its own.
	    Sequence sequence = TranslatorMidi.translateSequence (n, g);
	    return Node.mkNodeLit (sequence);
	} catch (VitalException e) {
	    String msg = "Error: PrimMkMidiSequence: " + e.getMessage();
	    g.postError (msg);
	    return Node.mkNodeError (msg);
	} catch (InvalidMidiDataException e) {
	    // The full exception text goes only to the posted message. The returned error node carries
	    // a short fixed text.
	    String msg = "Problem with Midi system: " + e;
	    g.postError (msg);
	    return Node.mkNodeError ("Bad Midi system");
	}
    }

    /**
     * Prints a debugging message, prefixed with the class name, to standard output.
     */
    private void p (String s) {
	System.out.println ("PrimMkMidiSequence: " + s);
    }
}
