package gui;

import alvirio.Node;

import syntax.DeclValue;

/**
 * An item holding a value declaration or a bare expression, with the node that the last
 * compilation produced for it (null before the first compilation).
 */
public class ItemContentDeclValue extends ItemContentDecl {

	private Node node ;

	ItemContentDeclValue(DeclValue decl) {
		super(decl) ;
	}

	void setNode(Node node) {
		this.node = node ;
	}

	public Node getNode() {
		return node ;
	}
}
