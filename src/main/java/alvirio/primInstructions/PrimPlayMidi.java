/*
 * Turns a MIDI Sequence literal into an Action that plays it. execute reduces its single argument
 * and checks that it is a literal holding a Sequence; otherwise it posts an error and returns an
 * error node. Playback is deferred. Only when the returned action's act is called does it get a
 * sequencer from Sequencers, load the sequence and start it.
 */
package alvirio.primInstructions;

import alvirio.Action;
import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Sequencers;
import alvirio.Value;
import alvirio.ValueLit;

import gui.ProgramGUI;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;

/**
 * This primitive should act like the primPlayMidi primitive.
 * 
 
 */

public class PrimPlayMidi extends InstrPrim {
    public final int getArity() {
	return 1;
    }

    public final String getName() {
	return "primPlayMidi";
    }

    public final Node execute (final ProgramGUI programGUI, GMStack s) {
	final Node n = s.getNode (0);
	n.reduce (programGUI);
	Value v = n.getValue();
	if (! (v instanceof ValueLit)) {
	    String msg = "Error: PrimPlayMidi: first argument not a literal value";
	    programGUI.postError (msg);
	    return Node.mkNodeError (msg);
	}
	Object o = ((ValueLit) v).getLiteral();
	if (! (o instanceof Sequence)) {
	    String msg = "Error: PrimPlayMidi: first argument not a Midi sequence";
	    programGUI.postError (msg);
	    return Node.mkNodeError (msg);
	}
	final Sequence sequence = (Sequence) o;
	// The GUI and the sequence are captured as finals so the action can still report problems when
	// it runs later, outside this call.
	return Node.mkNodeLit (new Action() {
	    public void act() {
		try {
		    Sequencer sequencer = Sequencers.getSequencer();
		    // setSequence must come before start so that the sequencer plays this sequence.
		    sequencer.setSequence (sequence);
		    sequencer.start();
		} catch (MidiUnavailableException e) {
		    programGUI.postError ("PrimPlayMidi: Problems with the Midi subsystem");
		    e.printStackTrace();
		} catch (InvalidMidiDataException e) {
		    programGUI.postError ("PrimPlayMidi: Problems with the Midi data");
		    e.printStackTrace();
		}
	    }
	    public String toString() {
		return "Play a Midi sequence";
	    }
	}
			    );
    }
}
