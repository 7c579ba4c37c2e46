package alvirio;

import gui.ProgramGUI;

import java.util.List;

/**
 Objects of class <code>TemplateAs</code> represent templates of the 
 following form:
 <blockquote>
 <code>TemplateAs</code> = <var>v</var>@ <var>t</var>
 </blockquote>
 */

public class TemplateAs extends Template {
	
	private Template innerTemplate;
	
	public TemplateAs(Template inner) {
		this.innerTemplate = inner;
	}
		
	/**
	 The variable's binding and those of the inner template. 
	 */
	
	public final int arity() {
		return 1 + innerTemplate.arity();
	}
	
	public final boolean match(ProgramGUI programGUI, Node node, List bindingList) {
		// The whole node is bound before any inner bindings, so it comes first in the list. The
		// binding stays even when the inner match fails.
		bindingList.add(node);
		return innerTemplate.match(programGUI, node, bindingList);
	}
	
	public final String toString() {
		return "<AS "+innerTemplate.toString()+">";
	}

}
