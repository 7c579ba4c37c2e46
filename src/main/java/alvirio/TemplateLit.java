package alvirio;

import gui.ProgramGUI;

import java.util.List;

import syntax.Literal;

/**
 Objects of class <code>TemplateLit</code> represent templates of the 
 following form:
 <blockquote>
 <code>TemplateLit</code> = <var>literal</var>
 </blockquote>
 */

public class TemplateLit extends Template {
	
	private final Literal literal;
	
	public TemplateLit(Literal literal) {
		this.literal = literal;
	}
	
	public final boolean match(ProgramGUI programGUI, Node node, List bindingList) {
		// Reduced first because only a literal value can match. Data and every other kind fail.
		node.reduce(programGUI);
		Value value = node.getValue();
		if (value instanceof ValueLit) {
			Object obj = ((ValueLit)value).getLiteral();
			return literal.compareWith(obj);
		} else {
			return false;
		}
	}

	public int arity() {
		return 0;
	}

}
