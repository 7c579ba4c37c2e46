/*
 * Builds a javax.sound.midi Sequence from an evaluated program term. translateSequence walks a
 * Sequence node holding a list of Track nodes, and each Track supplies an instrument and a list of
 * event nodes. Each event node goes through translateMidiEvent, which dispatches on the
 * constructor name to low-level builders; each builder wraps a ShortMessage in a MidiEvent at a
 * given tick. Integer and long fields are reduced through Translator.translateInt and
 * translateLong as they are read. The two show methods print events and tracks to standard output.
 */
package alvirio;

import gui.ProgramGUI;

import java.util.List;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import style.Translator;

import vital.VitalException;

public class TranslatorMidi {

    
  public static Sequence translateSequence (Node node, ProgramGUI programGUI) 
  throws VitalException, InvalidMidiDataException {   
    // arg node is a Sequence whose single field is a *List* of Track node data
    Node.NodeData nodeData = node.evalNode(programGUI);
    // A null from evalNode is reported as a bad argument type before any field is read.
    if (nodeData == null) {
      throw new VitalException("Bad arg type for Sequence");
    }
    Node[] args = nodeData.fields; 
    int arity = nodeData.arity;
    if (arity != 1) {
      throw new VitalException("Wrong number of args for Sequence constructor: " + arity);
    } 
    Node tracks = args[0];
    // PPQ timing with resolution 4 makes one quarter note span 4 ticks, so an event at tick 8
    // falls at the start of the third beat.
    Sequence midiSequence = new Sequence (Sequence.PPQ, 4);
 
    // Tracks are created in list order, so track i of the sequence comes from element i of the
    // list.
    List trackList = tracks.evalNodeList(programGUI);
    for (int i=0; i<trackList.size(); i++) {
      Node trackNode = (Node) trackList.get(i);
      Node.NodeData trackNodeData = trackNode.evalNode(programGUI);
      if (trackNodeData == null) {
        throw new VitalException("Bad arg type for Track");
      }
      Node[] trackArgs = trackNodeData.fields; 
      int trackArity = trackNodeData.arity;
      if (trackArity != 2) {
        throw new VitalException("Wrong number of args for Track constructor: " + trackArity);
      } 
      Node instrumentNode = trackArgs[0];
      Node midiEventListNode = trackArgs[1];        
      int instrument = Translator.translateInt(instrumentNode, programGUI);
      // The program change is added at tick 0, so the instrument is set before any note on this
      // track.
      Track track = midiSequence.createTrack();    
      track.add(setInstrument(instrument));     
      // Events are taken in list order, but Track keeps them ordered by tick, so the list need not
      // be sorted.
      ListValueIterator lvi = new ListValueIterator(midiEventListNode, programGUI);
      while (lvi.hasNext()) {      
        Node midiEventNode = lvi.next();
        track.add(translateMidiEvent(midiEventNode, programGUI));
      }
    }      
    return midiSequence;      
  }   

         
/**
 * translate a MidiEvent node to a MidiEvent; the constructors handled are
 * NoteOff, NoteOn (note, velocity, tick), SustainOff and SustainOn (tick).
 * Returns null for anything else.
 */
public static MidiEvent translateMidiEvent (Node node, ProgramGUI programGUI)
throws InvalidMidiDataException {
  if (node == null) return null;
  Node.NodeData nodeData = node.evalNode(programGUI);
  // Only constructors of the MidiEvent data type are accepted; any other value yields null rather
  // than an exception.
  if (nodeData == null || nodeData.datatypeName != "MidiEvent") return null;
  String name = nodeData.name;
  Node[] args = nodeData.fields;      
    
  // The note constructors read their fields as note number, velocity, tick; the sustain
  // constructors carry only a tick at index 0.
  if (name == "NoteOff") {
    return noteOff(Translator.translateInt(args[0], programGUI), 
        Translator.translateInt(args[1], programGUI),
        translateLong(args[2], programGUI));
  } else if (name == "NoteOn"){
    return noteOn(Translator.translateInt(args[0], programGUI), 
        Translator.translateInt(args[1], programGUI),
        translateLong(args[2], programGUI));
  } else if (name == "SustainOff"){
    return sustainOff(translateLong(args[0], programGUI));
  } else if (name == "SustainOn"){
    return sustainOn(translateLong(args[0], programGUI));
  } else {
    return null;
  }
}
                
/*************  LOW LEVEL MIDI-BUILDING ROUTINES ***********************************/

 
static MidiEvent noteOff (int note, int velocity, long timePos) throws InvalidMidiDataException {
  ShortMessage message = new ShortMessage();
  // The three-argument setMessage puts the message on channel 0; note and velocity must lie in
  // 0..127, or InvalidMidiDataException is thrown.
  message.setMessage(ShortMessage.NOTE_OFF, note, velocity);
  return new MidiEvent(message, timePos);
}      

static MidiEvent noteOn (int note, int velocity, long timePos) throws InvalidMidiDataException {
  ShortMessage message = new ShortMessage();
  message.setMessage(ShortMessage.NOTE_ON, note, velocity);
  return new MidiEvent(message, timePos);
}      

/**
 * Controller 64 is the MIDI sustain (damper) pedal; value 0 releases it and 127 presses it.
 */
private static final int DAMPER_PEDAL = 64;
private static final int DAMPER_OFF = 0;
private static final int DAMPER_ON = 127;
 
static MidiEvent sustainOff (long timePos) throws InvalidMidiDataException {  
  ShortMessage message = new ShortMessage();   
  message.setMessage (ShortMessage.CONTROL_CHANGE, 0 , DAMPER_PEDAL, DAMPER_OFF);
  return new MidiEvent(message, timePos);
}

static MidiEvent sustainOn (long timePos) throws InvalidMidiDataException {  
  ShortMessage message = new ShortMessage();   
  message.setMessage (ShortMessage.CONTROL_CHANGE, 0 , DAMPER_PEDAL, DAMPER_ON);
  return new MidiEvent(message, timePos);
}
 
static MidiEvent setInstrument (int instrument) throws InvalidMidiDataException {
  ShortMessage message = new ShortMessage();
  // Program change uses one data byte, the instrument number 0..127, sent on channel 0 at tick 0.
  message.setMessage(ShortMessage.PROGRAM_CHANGE, 0, instrument, 0);
  return new MidiEvent(message,0);
}

/**
 * translateLong (Node node)
 * translate node to long
 */  
public static long translateLong (Node node, ProgramGUI programGUI) {
  // Delegates to Node.toLong, giving the tick positions used by the event builders.
  return node.toLong(programGUI);
}

private static void printMessage (String s) {
  System.out.println ("TranslatorMidi: " + s);
}

public static void show (MidiEvent midiEvent) {
  String res = "  MidiEvent: \n";
  MidiMessage mess = midiEvent.getMessage();
  // Status is the first message byte, for example 144 for a note-on on channel 0. The byte loop
  // prints Java signed bytes, so that same byte shows as -112.
  int status = mess.getStatus();
  int len = mess.getLength();
  byte[] bytes = mess.getMessage();
  res += "     status = " + status + ", len = " + len + ", bytes = ";
  for (int i=0; i<bytes.length; i++) {
    res += bytes[i] + "  ";
  }
  res += "\n     tick = " + midiEvent.getTick() + "\n";
  System.out.println (res);
}
 
public static void show (Track track) {
  int n = track.size();
  String res = "Track containing " + n + " Midi events, " + track.ticks() + " Midi ticks long";
  System.out.println(res);
  for (int i=0; i<n; i++) {
    show(track.get(i));
  }
  System.out.println();
}
 



   
}
