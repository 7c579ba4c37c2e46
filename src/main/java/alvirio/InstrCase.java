/*
 * Evaluates a pattern-matching case: the discriminant instruction yields a node, and each Template
 * is tried against it in list order. The first pattern that matches pushes its bindings on the
 * GMStack while the expression at the same index runs. patterns and expressions are parallel
 * lists, and n is taken from the pattern count.
 */
package alvirio;

import gui.ProgramGUI;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

public class InstrCase extends Instr {
	// A 'Case' instruction.

	private final Instr instrDisc;

	private final List patterns;
	private final List expressions;
	private final int n;

	public InstrCase(Instr instrDisc, List p, List e) {

		this.instrDisc = instrDisc;

		patterns = p;
		expressions = e;

		n = p.size();
	}

	public Node execute(ProgramGUI programGUI, GMStack stack) {

		Node nodeDisc = instrDisc.execute(programGUI, stack);

		List extensions = new ArrayList();
		for (int i = 0; i < n; i++) {

			Template pat = (Template) patterns.get(i);
			// Emptied before each attempt so that every pattern starts from an empty list of
			// bindings.
			extensions.clear();
			if (pat.match(programGUI, nodeDisc, extensions)) {
				// Extend the stack and run the selected
				// alternative expression:

				int nBindings = extensions.size();
				// The bindings sit on top of the stack while the alternative runs, and strip then
				// removes exactly that many cells, so the stack ends at the depth it had on entry.
				stack.push(extensions);

				Instr instr = (Instr) expressions.get(i);
				Node val = instr.execute(programGUI, stack);
				stack.strip(nBindings);

				return val;
			}
		}

		// No alternative matched:

		programGUI.getVital().postError("Case: no match was found");
		// When nothing matches, an error is posted and an error node is returned in place of a
		// value.
		return Node.mkNodeError("Case: no match");
	}

    public void gatherFreeVars(int ground, int shift, SortedSet vars) {
        instrDisc.gatherFreeVars(ground, shift, vars);
        for (int i = 0; i < n; i++) {
            Template pat  = (Template) patterns.get(i);
            Instr instr_i = (Instr) expressions.get(i);

            int na = pat.arity();
            // The alternative sees na extra cells above the enclosing ones, so both the ground and
            // the shift grow by the pattern's arity.
            instr_i.gatherFreeVars(ground + na, shift + na, vars); // Shift the same way args are shifted.
        }
    }

    public void mapVars(int[] map) {
        instrDisc.mapVars(map);
        for (int i = 0; i < n; i++) {
            Template pat  = (Template) patterns.get(i);
            Instr instr_i = (Instr) expressions.get(i);

            int na    = pat.arity();
            // For example, with map = [1, 0] and na = 2, map2 becomes [0, 1, 3, 2]: the two
            // bindings keep their slots and the old indices move up by two.
            int[] map2 = new int[map.length + na];
            for (int j = 0; j < na; j++)
                map2[j] = j;            // the match arguments stay where they come from;
            for (int j = 0; j < map.length; j++)
                map2[j + na] = map[j] + na; // old indices are displaced, and mapped as required;
            instr_i.mapVars(map2);
        }
    }

    public String toString() {
    	return "CASE_EXPRESSION";
    }
}
