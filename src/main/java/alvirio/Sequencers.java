package alvirio;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;

/**
 * A round-robin pool of four sequencers, each created on first use and then reused.
 */
public class Sequencers {
	
	private final static int nSequencers = 4;
	
	private static Sequencer[] sequencers = new Sequencer[nSequencers];
	private static int nextSequencer = 0;
	
	public static Sequencer getSequencer() throws MidiUnavailableException {
		Sequencer seqr = sequencers[nextSequencer];
		if (seqr == null) { 
			seqr = MidiSystem.getSequencer();
			sequencers[nextSequencer] = seqr;
		}

	    // The index wraps from 3 back to 0, so the fifth call reuses the first sequencer.
	    nextSequencer = (nextSequencer + 1) % nSequencers;
		
		if(!seqr.isOpen()) {
			seqr.open();
		}
		if (seqr.isRunning()) {
			seqr.stop();
		}
		
		return seqr;
	}
	
	/**
	 Stops the first running sequencer found after the next one to be
	 handed out, that one last, if any.
	 */

	public static void stop() throws MidiUnavailableException {
		// Checks every slot, starting just after nextSequencer and ending with it.
		for (int i = 1; i <= nSequencers; i++) {
			Sequencer seqr = sequencers[(nextSequencer + i) % nSequencers];
			if (seqr != null && seqr.isOpen() && seqr.isRunning()) {
				seqr.stop();
				return;
			}
		}
	}
	
}
