/*
 * A pattern that binds one variable: extracting it yields the variable's name, and generating a
 * template adds that name to varList and returns a fresh variable template.
 */
package syntax;

import alvirio.Template;
import alvirio.TemplateVar;

import gui.ModuleGUI;

import java.util.List;

public class PatVar extends Pat {
	private Var var;

	public PatVar(Var var) {
		super();
		this.var = var;
	}

	public String getName() {
		return var.getName();		
	}

	public String extract(List varList) {
		return getName();
	}

	public final Template generateTemplate(ModuleGUI moduleGUI, List varList) {
		varList.add(getName());
		return new TemplateVar();
	}

	public String toString() {
		return var.toString();
	}
}
