package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;

import gui.ProgramGUI;

import java.math.BigInteger;

import javax.sound.midi.Instrument;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Synthesizer;

/**
 * Act like the midiInstrumentName primitive.
 * 
 
 */

public class PrimMidiInstrumentName extends InstrPrim {
    public final int getArity () {
	return 1;
    }

    public final String getName () {
	return "primMidiInstrumentName";
    }

    public final Node execute (ProgramGUI g, GMStack s) {
	Object v = getBigIntegerArg (g, s, 0);
	// A non-integer argument falls through to the error at the end of the method.
	if (v instanceof BigInteger) {
	    int i = ((BigInteger) v).intValue();
	    try {
		// Start by getting the instruments
		Synthesizer synthesizer = MidiSystem.getSynthesizer();
		// The synthesizer is opened only when it is not already open, and then closed again once
		// its instruments are read.
		boolean wasOpen = synthesizer.isOpen();
		if (! wasOpen)
		    synthesizer.open();
		Instrument[] instruments = synthesizer.getAvailableInstruments();
		if (! wasOpen)
		    synthesizer.close();
		int n = instruments.length;
		// The index must be from 0 to below the instrument count. With 128 instruments, index 128
		// is an error.
		if (i < 0 || i >= n || ((BigInteger) v).bitLength() > 31) {
		    String msg = "Error: PrimMidiInstrumentName: " +
			" only " + n + " Midi instruments are defined";
		    // Each error is both posted to the GUI and returned as an error node.
		    g.postError (msg);
		    return Node.mkNodeError (msg);
		}
 		String name = instruments [i].getName();
		return Node.mkNodeString (g, name);
	    } catch (MidiUnavailableException e) {
		g.postError ("Cannot display Midi instrument name");
		return Node.mkNodeError ("Cannot display Midi instrument name");
	    }
	}
	String msg = "Error: PrimMidiInstrumentName: " +
	    " argument not an integer";
	g.postError (msg);
	return Node.mkNodeError (msg);
    }
}
