/*
 * Chooses between two instructions according to a test: only the chosen branch is executed, on the
 * same stack as the test.
 */
package alvirio;

import gui.ProgramGUI;

import java.util.SortedSet;

public class InstrIf extends Instr {
	// A ternary if expression

	private Instr instrTest;
	private Instr instrTrue;
	private Instr instrFalse;

	public InstrIf(Instr it, Instr itrue, Instr ifalse) {
		instrTest = it;
		instrTrue = itrue;
		instrFalse = ifalse;
	}

	public Node execute(ProgramGUI programGUI, GMStack gmStack) {

		Node node = instrTest.execute(programGUI, gmStack);
		// The test node is reduced before conversion, so convertToBoolean sees an evaluated value.
		node.reduce(programGUI);

		Object o = node.convertToBoolean();
		Node result;
		// Any result other than a Boolean skips both branches.
		if (o instanceof Boolean) {
			boolean cond = ((Boolean) o).booleanValue();
			Instr instr = cond ? instrTrue : instrFalse;
			result = instr.execute(programGUI, gmStack);
		} else {

			// Not a boolean: the node returned by the conversion is the result.
			result = (Node) o;
		}
		return result;
	}

    public void gatherFreeVars(int ground, int shift, SortedSet vars) {
        // None of the three parts adds bindings, so all of them gather with the same ground and
        // shift.
        instrTest.gatherFreeVars(ground, shift, vars);
        instrTrue.gatherFreeVars(ground, shift, vars);
        instrFalse.gatherFreeVars(ground, shift, vars);
    }

    public void mapVars(int[] map) {
        instrTest.mapVars(map);
        instrTrue.mapVars(map);
        instrFalse.mapVars(map);
    }

	public String toString() {
		return "(InstrIf " + instrTest + "; " + instrTrue + "; " + instrFalse + ")";
	}
}
