package alvirio;

import gui.ProgramGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import syntax.GConstructor;

/**
 Objects of class <code>TemplateData</code> represent templates of the 
 following form:
 <blockquote>
 <code>TemplateData</code> = GCON <var>t</var><sub>1</sub>...<var>t</var><sub>n</sub>
 </blockquote>
 */

public class TemplateData extends Template {
	
	private final GConstructor gConstructor;
	private final List templates;
	/**
	 * A running sum kept by addTemplate, so arity() needs no traversal.
	 */
	private int arity;
	
	public TemplateData(GConstructor gConstructor) {
		this.gConstructor = gConstructor;
		templates = new ArrayList();
		arity = 0;
	}

	/**
	 Adds another constructor template.
	 */
	
	public final void addTemplate(Template template) {
		templates.add(template);
		arity += template.arity();
	}
	
	/**
	 The total arity of this data template, that is, the sum of the 
	 arities of all the individual templates.
	 */
	
	public int arity() {
		return arity;
	}
		
	/**
	 Checks wheter a given non-null node matches this template.
	 Any variables get bindings to a corresponding child of the data
	 value in <code>node</code> added to the end of a given list of bindings.
	 @param node the node to check
	 @param bindingList the list of bindings to add new bindings to
	 */
		
	public final boolean match(ProgramGUI programGUI, Node node, List bindingList) {
		// Reduces to weak head normal form so the constructor can be inspected. This forces
		// evaluation of the scrutinee.
		node.reduce(programGUI);
		Value value = node.getValue();
		if (value instanceof ValueData) {
			ValueData valueData = (ValueData)value;
			GConstructor gCon = valueData.getGConstructor();
			if (!gConstructor.compare(gCon)) {
				return false;
			}
			Node[] flds = valueData.getFields();
			// The field count must equal the number of sub-templates, otherwise there is no match.
			if (flds.length != templates.size()) {
				return false;
			}
			// Fields are matched left to right and matching stops at the first failure. Bindings
			// from earlier fields remain in the list.
			for (int k = 0; k < templates.size(); k++) {
				Template t = (Template)templates.get(k);
				if (!t.match(programGUI, flds[k], bindingList)) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}
	
	public String toString() {
		String repr = "<TD " + gConstructor.getDisplayName() + "  ";
		for (Iterator iter = templates.iterator(); iter.hasNext();) {
			Template tmpl = (Template)iter.next();
			repr = repr + tmpl.toString() + "  ";
		}
		repr = repr + ">";
		return repr;
	}

}
