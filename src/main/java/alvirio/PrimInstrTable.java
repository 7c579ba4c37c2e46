/*
 * Maps a primitive's name to the single InstrPrim object that implements it. All instances live in
 * one static array built when the class loads, and each lookup scans that array linearly. Names
 * are compared by reference, not by content, so callers must pass the same interned string that an
 * instruction's getName returns. Each instance is handed to every caller that looks up its name,
 * which means any state it keeps is shared across all of them.
 */
package alvirio;

import alvirio.primInstructions.PrimACosDouble;
import alvirio.primInstructions.PrimASinDouble;
import alvirio.primInstructions.PrimATan2Double;
import alvirio.primInstructions.PrimATanDouble;
import alvirio.primInstructions.PrimAbs;
import alvirio.primInstructions.PrimCeiling;
import alvirio.primInstructions.PrimChr;
import alvirio.primInstructions.PrimCosDouble;
import alvirio.primInstructions.PrimDelayAction;
import alvirio.primInstructions.PrimDisplayString;
import alvirio.primInstructions.PrimDivideDouble;
import alvirio.primInstructions.PrimElems;
import alvirio.primInstructions.PrimEq;
import alvirio.primInstructions.PrimError;
import alvirio.primInstructions.PrimExpDouble;
import alvirio.primInstructions.PrimFloor;
import alvirio.primInstructions.PrimFontSize;
import alvirio.primInstructions.PrimFromEnum;
import alvirio.primInstructions.PrimGT;
import alvirio.primInstructions.PrimGTE;
import alvirio.primInstructions.PrimImageFile;
import alvirio.primInstructions.PrimImageSize;
import alvirio.primInstructions.PrimIndex;
import alvirio.primInstructions.PrimIntToDouble;
import alvirio.primInstructions.PrimLT;
import alvirio.primInstructions.PrimLTE;
import alvirio.primInstructions.PrimListVector;
import alvirio.primInstructions.PrimLogDouble;
import alvirio.primInstructions.PrimMidiFile;
import alvirio.primInstructions.PrimMidiInstrumentName;
import alvirio.primInstructions.PrimMinus;
import alvirio.primInstructions.PrimMkMidiSequence;
import alvirio.primInstructions.PrimMul;
import alvirio.primInstructions.PrimNegate;
import alvirio.primInstructions.PrimNextAction;
import alvirio.primInstructions.PrimOrd;
import alvirio.primInstructions.PrimPiDouble;
import alvirio.primInstructions.PrimPlayMidi;
import alvirio.primInstructions.PrimPlus;
import alvirio.primInstructions.PrimPlusDouble;
import alvirio.primInstructions.PrimPlusInt;
import alvirio.primInstructions.PrimPred;
import alvirio.primInstructions.PrimQuotInt;
import alvirio.primInstructions.PrimRemInt;
import alvirio.primInstructions.PrimRound;
import alvirio.primInstructions.PrimScaleImage;
import alvirio.primInstructions.PrimShowDouble;
import alvirio.primInstructions.PrimSignum;
import alvirio.primInstructions.PrimSinDouble;
import alvirio.primInstructions.PrimSize;
import alvirio.primInstructions.PrimSqrtDouble;
import alvirio.primInstructions.PrimStopMidi;
import alvirio.primInstructions.PrimSucc;
import alvirio.primInstructions.PrimTextFile;
import alvirio.primInstructions.PrimToEnum;
import alvirio.primInstructions.PrimTruncate;
import alvirio.primInstructions.PrimUpdate;
import alvirio.primInstructions.PrimWriteMidiFile;

/**
 Objects of class <code>PrimInstrTable</code> are used to index
 primitive instructions.
 */

public class PrimInstrTable {
	
	/**
	 * Each entry is constructed once here and returned by every matching lookup. Lookup walks the
	 * array in order and returns the first entry whose name matches, so where names coincide the
	 * earlier entry wins. A new primitive becomes visible to lookup only after an instance is
	 * added to this array.
	 */
	private final static InstrPrim[] INSTR_LIST = {
		new PrimPlusInt(), 
		new PrimPlusDouble(), 
		new PrimNegate(),
		new PrimAbs(),
		new PrimNegate(),
		new PrimPlus(),
		new PrimMinus(),
		new PrimMul(),
		new PrimQuotInt(),
		new PrimRemInt(),
		new PrimSignum(),
		new PrimLT(),
		new PrimLTE(),
		new PrimGTE(),
		new PrimGT(),
		new PrimPred(),
		new PrimSucc(),
		new PrimEq(),
		new PrimIntToDouble(),
		new PrimTruncate(),
		new PrimRound(),
		new PrimCeiling(),
		new PrimFloor(),
		new PrimShowDouble(),
		new PrimDivideDouble(),
		new PrimPiDouble(),
		new PrimSqrtDouble(),
		new PrimExpDouble(),
		new PrimLogDouble(),
		new PrimSinDouble(),
		new PrimCosDouble(),
		new PrimASinDouble(),
		new PrimACosDouble(),
		new PrimATanDouble(),
		new PrimATan2Double(),
		new PrimOrd(),
		new PrimChr(),
		new PrimFromEnum(),
		new PrimToEnum(),
		new PrimError(),
		new PrimImageFile(),
		new PrimScaleImage(),
		new PrimImageSize(),
		new PrimFontSize(),
		new PrimMidiFile(),
		new PrimMkMidiSequence(),
		new PrimMidiInstrumentName(),
		new PrimPlayMidi(),
		new PrimStopMidi(),
		new PrimDisplayString(),
		new PrimWriteMidiFile(),
		new PrimNextAction(),
		new PrimDelayAction(),
		new PrimTextFile(),
		new PrimListVector(),
		new PrimSize(),
		new PrimIndex(),
		new PrimElems(),
		new PrimUpdate()
	};
	
	/**
	 Looks up a primitive instruction by name.
	 @param name the name of the need instruction. It must be an interned 
	 <code>String</code>.
	 @return the instruction corresponding to <code>name</code>, or
	 <code>null</code> if there is none
	 */
	
	public InstrPrim lookup(String name) {
		// The scan is linear, so its cost grows with the number of entries, and it stops at the
		// first match.
		for (int k = 0; k < INSTR_LIST.length; k++) {
			InstrPrim instr = INSTR_LIST[k];
			// The check is reference equality. A name that is equal in content but not interned
			// finds nothing and falls through to null.
			if (name == instr.getName()) {
				return instr;
			}
		}
		// Reached when no entry's name is the same string object, which includes every unknown
		// name.
		return null;
	}
	
}
