/*
 * Turns a literal into an instruction: a string literal becomes an InstrNode holding a node from
 * Node.mkNodeString, and any other literal becomes an InstrLit.
 */
package syntax;

import alvirio.Instr;
import alvirio.InstrLit;
import alvirio.InstrNode;
import alvirio.Node;

import gui.ModuleGUI;

/**
 * Literal in an expression. A string becomes a list of characters.
 */
public class ExpLiteral extends Exp {
	private Literal literal;

	public ExpLiteral(Literal literal) {
		this.literal = literal;
	}

	public Instr generateCode(ModuleGUI gui, NameEnv nameEnv) {
		// Strings need the module's ProgramGUI to build their node, so they are split off first.
		if (literal instanceof LitString)
			return new InstrNode(Node.mkNodeString(gui.getProgramGUI(), (String)literal.valueOf()));
		return new InstrLit(literal);
	}

	public String toString() {
		return literal.toString();
	}
}
