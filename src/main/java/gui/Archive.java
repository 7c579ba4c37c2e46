package gui;

/**
 * Records the last add, delete, change or paste of an item of an interactive module, so that it
 * can be undone. Only one command is kept.
 */
public final class Archive {
	
	private static final int
	
		NONE	= 0,
		ADD		= 1,
		DELETE	= 2,
		CHANGE	= 3 ;
	
	private final ModuleInterGUI
		module					;
	
	// the kind of the recorded command
	private int
		command					;
	
	// the deleted or changed item, and the index of the added or deleted item
	private ItemGUI
		item					;
	
	private int
		index					;
	
	// the texts of a changed item before the change
	private String
		sourceText, styleText	;
	
	Archive(ModuleInterGUI module) {
		
		this.module = module ;
		this.command = NONE ;
	}
	
	// the item has been appended at index i
	void add(int i) {
		
		command = ADD ;
		item = null ;
		index = i ;
	}
	
	// the item at index i is about to be removed
	void delete(ItemGUI item, int i) {
		
		command = DELETE ;
		this.item = item ;
		index = i ;
	}
	
	// the texts of the item are about to change
	void change(ItemGUI item, int i) {
		
		command = CHANGE ;
		this.item = item ;
		index = i ;
		sourceText = item.getSourceText() ;
		styleText = item.getStyleText() ;
	}
	
	// a value inside the item is about to be replaced
	void paste(ItemGUI item, int i) {
		
		change(item, i) ;
	}
	
	boolean undoable() {
		
		return command != NONE ;
	}
	
	void undo() {
		
		if (command == ADD || command == DELETE) {
			
			if (command == ADD) module.deleteIthItem(index) ;
			else module.addItem(item, index) ;
			
			// the selected item may be gone, and edit mode needs one
			module.setSelectedItem(null) ;
			module.setInputMode() ;
			
		} else if (command == CHANGE) {
			
			item.setTexts(sourceText, styleText) ;
		}
		
		command = NONE ;
		item = null ;
	}
}
