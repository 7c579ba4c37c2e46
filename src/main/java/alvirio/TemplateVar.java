package alvirio;

import gui.ProgramGUI;

import java.util.List;

/**
 Objects of class <code>TemplateVar</code> represent templates of the 
 following form:
 <blockquote>
 <code>TemplateVar</code> = <var>v</var>
 </blockquote>
 */

public class TemplateVar extends Template {
	
	/**
	 Always returns true. 
	 */
	
	public final boolean match(ProgramGUI programGUI, Node node, List bindingList) {
		// Binds the node as it is, without forcing any reduction.
		bindingList.add(node);
		return true;
	}
	
	/**
	 Always returns 1.
	 */
	
	public int arity() {
		return 1;
	}
	
	public String toString() {
		return "TV";
	}

}
