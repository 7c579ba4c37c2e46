package gui;

import syntax.Decl;

/**
 * An item holding a declaration other than a value declaration (import, data, class, instance,
 * signature, fixity, primitive ...). The declaration is null when the text did not parse.
 */
class ItemContentDecl extends ItemContent {

	private final Decl decl ;

	ItemContentDecl(Decl decl) {
		this.decl = decl ;
	}

	public Decl getDecl() {
		return decl ;
	}
}
