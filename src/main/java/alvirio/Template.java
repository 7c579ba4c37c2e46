package alvirio;

import gui.ProgramGUI;

import java.util.List;

/**
 Objects of class <code>Templates</code> represent templates to
 match against in case expressions.
 */

public abstract class Template {
	
	  /**
	   The number of lhs variables matched by this template.
	   Always returns the same result for a given instance 
	   of <code>Template</code>.
	   */
	
	public abstract int arity();
	
	/**
	 Checks wheter a given non-null node matches this template.
	 Any variables get bindings to the matched nodes added to the end
	 of a given list of bindings.
	 @param node the node to check
	 @param bindingList the list of bindings to add new bindings to
	 */
		
	public abstract boolean match(ProgramGUI programGUI, Node node, List bindingList);
	
}
