package alvirio;

import gui.ProgramGUI;

import java.util.List;

/**
 Objects of class <code>TemplateIndet</code> represent templates of the 
 following form:
 <blockquote>
 <code>TemplateIndet</code> = _
 </blockquote>
 */

public class TemplateIndet extends Template {
	
	/**
	 * Matches any node without reducing it or adding a binding, hence arity 0.
	 */
	public final boolean match(ProgramGUI programGUI, Node node, List bindingList) {
			return true;
	}

	public int arity() {
		return 0;
	}
	
}
