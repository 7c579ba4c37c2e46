/*
 * Tests the media primitives end to end: each source line becomes an item, its value node is
 * reduced, and results are read back as unparsed text, posted errors or value kinds. Action items
 * do nothing until their handle is pressed, so file writing, MIDI playback and delayed display are
 * checked only after a press. playing looks into the sequencer table to see whether playback has
 * started or stopped.
 */
package alvirio;

import static org.junit.jupiter.api.Assertions.*;
import static vital.TestVital.edt;

import gui.ItemGUI;
import gui.ItemTestCase;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;

import org.junit.jupiter.api.Test;

import vital.TestVital;

/**
 * The media jobs: files/, images/ and midi/ of the run directory, MIDI played through the
 * stand-in sound card (stubs/), and Actions run by pressing their item's handle. Items start
 * at (50, 50), 50 apart, so item i has its handle at (52, 52 + 50 i).
 */
class MediaJobsTest extends ItemTestCase {

	/**
	 * One track with a note on at tick 0 and its note off at tick 8, so the written file must have
	 * a tick length of 8.
	 */
	static final String SEQ = "(primMkMidiSequence (Sequence [Track 0 [NoteOn 60 90 0, NoteOff 60 0 8]]))" ;

	// adds the items, and answers the value node of each, reduced
	Node[] items(String... srcs) throws Exception {
		// All items are added first, in order, so item i of the module list is the one built from
		// srcs[i].
		for (String src : srcs)
			done(src, "") ;
		Node[] ns = new Node[srcs.length] ;
		for (int i = 0 ; i < srcs.length ; i++) {
			Node n = ns[i] = node((ItemGUI) m.getItemList().get(i)) ;
			// Reduction runs on the event thread; the lambda needs the effectively final n, hence
			// the double assignment.
			edt(() -> n.reduce(pg)) ;
		}
		return ns ;
	}

	// presses and releases the handle of item i
	void press(int i) throws Exception {
		click(52, 52 + 50 * i, InputEvent.BUTTON1_MASK, 1) ;
	}

	static boolean playing() throws Exception {
		// Reads the private static array of Sequencers by reflection; empty slots are null and
		// skipped, and one running sequencer is enough.
		Field f = Sequencers.class.getDeclaredField("sequencers") ;
		f.setAccessible(true) ;
		for (Sequencer s : (Sequencer[]) f.get(null))
			if (s != null && s.isRunning()) return true ;
		return false ;
	}

	@Test
	void textFileFromFiles() throws Exception {
		assertEquals("Hello from files/\nsecond line", str("primTextFile \"hello.txt\"")) ;
		// A missing file gives an error value and also posts the same message.
		assertTrue(eval("primTextFile \"missing.txt\"").startsWith("(error \"Error: PrimTextFile: ")) ;
		assertTrue(TestVital.errors(v).contains("Error: PrimTextFile: ")) ;
	}

	@Test
	void imageSizeAndScaled() throws Exception {
		Node[] ns = items("img = primImageFile \"eyes.png\"", "primImageSize img",
				"primImageSize (primScaleImage 40 30 img)", "primScaleImage 0 30 img",
				"primScaleImage 40 30 'c'") ;
		assertEquals("(20, 10)", unparse(ns[1])) ;
		assertEquals("(40, 30)", unparse(ns[2])) ;
		// A zero width gives an error value instead of an image.
		assertEquals(Value.ERROR, ns[3].getValueKind()) ;
		assertEquals("(error \"Type error in application of primScaleImage\")", unparse(ns[4])) ;
	}

	@Test
	void fontSizeAndNoFormat() throws Exception {
		Node[] ns = items("primFontSize (Format Monospaced 14 Black False False) \"Hello\"",
				"primFontSize NoFormat \"Hello\"") ;
		// The expected pair is measured with the same font through an offscreen image, so the
		// expectation follows this machine's font metrics.
		FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics()
				.getFontMetrics(new Font("Monospaced", Font.PLAIN, 14)) ;
		assertEquals("(" + fm.stringWidth("Hello") + ", " + fm.getHeight() + ")", unparse(ns[0])) ;
		// NoFormat names no font, so the size is an error value and the message is posted.
		assertEquals(Value.ERROR, ns[1].getValueKind()) ;
		assertTrue(TestVital.errors(v).contains("Error: PrimFontSize: ")) ;
	}

	@Test
	void midiFilePlayedAndStopped() throws Exception {
		Node[] ns = items("tune = primMidiFile \"scale.mid\"", "primPlayMidi tune", "primStopMidi") ;
		// The loaded value's literal is a javax Sequence, here 10 ticks long.
		assertEquals(10, ((Sequence) ns[0].getLiteral()).getTickLength()) ;
		press(1) ;
		// Pressing the handle of item 1 starts playback; pressing item 2 stops it.
		assertTrue(playing()) ;
		press(2) ;
		assertFalse(playing()) ;
		assertEquals("", TestVital.errors(v)) ;
	}

	@Test
	void instrumentName() throws Exception {
		assertTrue(str("primMidiInstrumentName 0").contains("Piano")) ;
		// Program numbers outside the instrument range, above or below, give error values.
		assertTrue(eval("primMidiInstrumentName 1000").startsWith("(error ")) ;
		assertTrue(eval("primMidiInstrumentName (-1)").startsWith("(error ")) ;
	}

	@Test
	void midiFileWritten() throws Exception {
		File f = new File("midi/media-test.mid") ;
		try {
			Node[] ns = items("primWriteMidiFile \"media-test.mid\" " + SEQ,
					"primWriteMidiFile \"media-test.mid\" 'c'") ;
			// Building the Action writes nothing; only pressing its handle runs it and creates the
			// file in midi/.
			assertFalse(f.exists()) ;
			press(0) ;
			assertEquals(8, MidiSystem.getSequence(f).getTickLength()) ;
			assertEquals(Value.ERROR, ns[1].getValueKind()) ;
			assertTrue(TestVital.errors(v).contains("Error: PrimWriteMidiFile: second argument not a Midi sequence")) ;
		} finally {
			// Removes the written file even when an assertion fails, so the next run starts with
			// no file.
			f.delete() ;
		}
	}

	@Test
	void actionsChainedAndDelayed() throws Exception {
		Node[] ns = items("primNextAction (primDisplayString \"one\") (primDelayAction 1000 (primDisplayString \"two\"))",
				"primDelayAction 10 42") ;
		press(0) ;
		assertEquals("one", TestVital.status(v)) ;
		long t = System.currentTimeMillis() ;
		while (! TestVital.status(v).equals("two") && System.currentTimeMillis() - t < 5000) Thread.sleep(50) ;
		assertEquals("two", TestVital.status(v)) ;
		assertTrue(System.currentTimeMillis() - t > 500) ;
		// 42 is not an Action, so the second item is an error value and its message is posted.
		assertEquals(Value.ERROR, ns[1].getValueKind()) ;
		assertTrue(TestVital.errors(v).contains("Error: PrimDelayAction: second argument not an Action")) ;
	}
}
