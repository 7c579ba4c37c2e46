package alvirio;

import gui.ProgramGUI;

import java.util.List;
import java.util.SortedSet;

// Implement a sub-expression in a "let" local declaration term.

public class InstrLet extends Instr {
	private List instrs;
	private final int nClauses;
	private Instr instr;

	public InstrLet(List clauseInstrs, Instr body) {
		instrs = clauseInstrs;
		nClauses = clauseInstrs.size();
		instr = body;
	}

    /**
     * The placeholders are pushed before any clause runs, so a clause can refer to every let
     * variable, itself included.
     */
    public Node execute(ProgramGUI programGUI, GMStack gmStack) {
        // Push one placeholder node per let clause, so that the clauses and
        // the let body see the let variables on top of the stack:

        gmStack.allocate(nClauses);

        for (int i = 0; i < nClauses; i++) {
            // Each clause must leave the stack height unchanged, because its placeholder is then
            // fetched as getNode(i).
            Node val = ((Instr) instrs.get(i)).execute(programGUI, gmStack);

            // Update the placeholder of the clause with its value,
            // through a link when the value kind is PLACEHOLDER:

            Node nodeClause = gmStack.getNode(i);
            if (val.getValueKind() == Value.PLACEHOLDER) {
                nodeClause.update(Node.mkNodeLink(val));
            }
            else {
                nodeClause.update(val);
            }
        }

        // Evaluate the let body with the let variables on the top of the stack:

        Node result = instr.execute(programGUI, gmStack);

        // Unstack the let variables:

        gmStack.strip(nClauses);

        return result;
    }

    public void gatherFreeVars(int ground, int shift, SortedSet vars) {
        // The let variables take the indices below ground2 for both the clauses and the body.
        int ground2 = ground + nClauses;
        int shift2 = shift + nClauses;
        for (int i = 0; i < nClauses; i++) {
            ((Instr)instrs.get(i)).gatherFreeVars(ground2, shift2, vars);
        }
        instr.gatherFreeVars(ground2, shift2, vars);
    }

    public void mapVars(int[] map) {
        // With 2 clauses and map {3, 0}, map2 becomes {0, 1, 5, 2}.
        int[] map2 = new int[map.length + nClauses];
        for (int i = 0; i < nClauses; i++)
            map2[i] = i;            // the let variables stay where they come from;
        for (int i = 0; i < map.length; i++)
            map2[i + nClauses] = map[i] + nClauses; // old indices are displaced, and mapped as required.
        for (int i = 0; i < nClauses; i++) {
            ((Instr)instrs.get(i)).mapVars(map2);
        }
        instr.mapVars(map2);
    }

    public String toString() {
        return "(InstrLet: body is: " + instr +")";
    }

}
