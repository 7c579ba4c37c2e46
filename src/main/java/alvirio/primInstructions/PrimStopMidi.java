package alvirio.primInstructions;

import alvirio.Action;
import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Sequencers;

import gui.ProgramGUI;

import javax.sound.midi.MidiUnavailableException;

/**
 * This primitive should act like the stopMidi primitive.
 * It is an Action that stops the Midi sequence playing.
 * 
 */

public class PrimStopMidi extends InstrPrim {
    public final int getArity() {
	return 0;
    }

    public final String getName() {
	return "primStopMidi";
    }

    /**
     * programGUI is final so that the anonymous Action below can use it.
     */
    public final Node execute (final ProgramGUI programGUI, GMStack s) {
	// Building this node stops nothing. Playback stops only when act is called.
	return Node.mkNodeLit (new Action() {
	    public void act() {
		try {
		    Sequencers.stop();
		} catch (MidiUnavailableException e) {
		    programGUI.postError ("Error: PrimStopMidi: Problems with the Midi subsystem");
		}
	    }
	    public String toString() {
		return "Stop Midi playback";
	    }
	}
			    );
    }
}
