package gui;

import alvirio.ConstructorCache;
import alvirio.Locator;
import alvirio.Node;
import alvirio.NodeIterator;
import alvirio.Value;
import alvirio.ValueOSComb;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import perspect.Perspective;

import style.ModuleStyle;

import syntax.Decl;
import syntax.DeclImp;
import syntax.StandardVarsTable;
import syntax.String2;

import vital.Vital;
import vital.VitalException;
import vital.VitalFileSystem;

/**
 * There is one instance of this class for each individual editable program
 * module.
 * 
 * 
 * For an editable module, this class holds a list of items of various "types".
 * Each item has some visual representation within the main viewport of the
 * Vital programming environment. There is a cursor which points to top-left
 * position of a potential new item to be added. There is also a mode of
 * operation which is either input or edit.  The actions of the Done and Cancel
 * buttons depend on this mode. 

 * <ul>
 * <li> In input mode, the Done button causes a new item to be added to this
 * list of Items.
 * <li> In edit mode, the Done button is used to overwrite the fields of the
 * currently selected Item.
 * <li> In either mode, the Cancel button merely clears the input fields. 
 * </ul>
 * The methods "save" and "readInModuleInter" manage the process of
 * writing and reading this module to and from secondary storage.
 */


public final class ModuleInterGUI extends ModuleGUI {
	
	private static final String
	
		DIRECTORY_INTER	= "./modules"	,
		VITAL_FIRST_LINE = "-- Vital 2.1"; 
		
	
	/**
	 * Y_DELTA is the distance moveDown shifts items by.
	 */
	static final int 
		
		INPUT_MODE		= 0,
		EDIT_MODE		= 1,
		
		Y_DELTA			= 400; 
	
	// this is the name of the module 
	private final String 
		name					;

	// the list of items that comprises this module
	private final List
		itemList				;
		
	// the currently selected item
	private ItemGUI
		selectedItem, mobilisedItem;
	
	// mode of operation
	private int
		mode					;
			
	// the current cursor position
	private final MCVector
		cursor					;
		
	// the current workspace
	private final Workspace
		workspace         		; 
		
	// this is an offset vector, which is used to allow scrolling within the
	// module
	private final MCVector
		mcWorkspaceOffset		;

	// set when the module has changes that have not been saved
	private boolean
		unsavedModsFlag			;

	// state of quantisation
	private boolean
		quantisation = true		;

	// the constructor cache
	private ConstructorCache
		constructorCache		;
	
	private Locator
		locator					;
		
	private Archive
		archive					; 
		
	private JPopupMenu
		popupMenu				;
		
	// clipboard ADT
	private String 	
		clipboardADT			;
		
	// the current item under adjustment
	private ItemGUI
		itemUnderAdjustment		;
			
	private ModuleInterGUI(ProgramGUI program, String name) {
		
		super() ;
		
		this.program = program ;
		this.vital	= program.getVital() ;  
		this.name	= name ;
		this.itemList	= new ArrayList() ;
		this.selectedItem	= null ;
		this.mobilisedItem = null ;
		this.mcWorkspaceOffset = new MCVector(this) ;
		this.workspace = new Workspace(this) ;

		this.cursor		= new MCVector() ; 
		ModuleStyle moduleStyle = getModuleStyle() ;  
		// A new module places its cursor at the style's initial location.
		this.cursor.setVector(moduleStyle.getInitLocnX(), moduleStyle.getInitLocnY()) ;	
		
		this.mode		= INPUT_MODE ; 
		this.unsavedModsFlag = false ;
		
		constructorCache = new ConstructorCache(this) ;
		locator		= Locator.make() ;		
		archive		= new Archive(this) ;
		// The clipboard starts as an empty string, not null.
		clipboardADT = "" ;
		itemUnderAdjustment	= null ;
	}
			
	// factory method...
	static ModuleInterGUI mkModule(ProgramGUI program, String name) {
		return new ModuleInterGUI(program, name) ;
	}
	
	void deleteSelectedItem() {
		
		// The selected item must be in the list: indexOf gives -1 otherwise, and remove(-1) throws
		// IndexOutOfBoundsException.
		int i = itemList.indexOf(selectedItem) ;
		itemList.remove(i) ;
		int l = itemList.size() ; 
		
		if (l == 0) {
			
			selectedItem = null ;
		
		} else {
			
			// When the removed item was the last one, the selection moves back to the new last
			// item; otherwise it moves to the item that slid into the freed index. For example,
			// deleting index 2 of three items leaves l = 2, so i becomes 1.
			if (i == l) i-- ;			    
			selectedItem = (ItemGUI) itemList.get(i); 
		}
	}
	
	// internal method to change to input mode
	void setInputMode() {
		mode = INPUT_MODE ;
	}

	void setCursor(int x, int y) {
		cursor.setVector(x, y) ;
	}

	/* internal method to change to edit mode.  A pre-condition is that the
	selectedItem field has value other than null. */
	void setEditMode() {
		mode = EDIT_MODE ;
	}

	public boolean isInputMode() {
		return mode == INPUT_MODE ;
	}
	
	void setSelectedItem(ItemGUI item) {
		this.selectedItem = item ;
	}

	void addItem(ItemGUI item) {
		itemList.add(item) ;
	}	
	
	void addItem(ItemGUI item, int i) {
		
		itemList.add(i, item) ;
	}

	void changeItem(ItemGUI item, int i) {
		
		itemList.set(i, item) ;
	}	

	ProgramGUI getProgram() {
		return program ;
	}
		
	public ItemGUI getSelectedItem() {
		return selectedItem ;
	}

	public List getItemList() {
		return itemList ;
	}

	ItemGUI getIthItem(int i) {
		return (ItemGUI) itemList.get(i) ;
	}

	void deleteIthItem(int i) {
		itemList.remove(i) ;
	}

	void deleteThisItem(ItemGUI item) {
		itemList.remove(item) ;
	}
	
	public String getName() {
		return name ;
	}

	MCVector getMCWorkspaceOffset() {
		return mcWorkspaceOffset ;
	}

	public final boolean getQuantisation() {
		return quantisation ;
	}

	public final void setQuantisation(boolean b) {
		quantisation = b ;
	}	
	
	public int getItemListLength() {
		
		return itemList.size() ;		
	}
	
	public ConstructorCache getConstructorCache() {
			
		return constructorCache ;	
	}

	public Locator getLocator() {
		
		return locator ;	
	}
	
	// determines if the last command is undoable
	public boolean isCommandUndoable() {
		
		return archive.undoable() ;		
	}
	
	// method for 'undoing' the last command...
	public void undoCommand() {
		
		archive.undo() ;
		vital.refreshCode() ;
	}
	
	public final Archive getArchive() {
		
		return archive ;
	}
	
	// mutator method for the clipboardADT field...
	public final void setClipboardADT(String txt) {
		
		clipboardADT = txt ;
	}	
	
	// accessor method for the clipboardADT field...
	public final String getClipboardADT() {
		
		return clipboardADT ;
	}								
						
	void deleteButtonAction() {
		
		int i = itemList.indexOf(selectedItem) ;
		
		if (i < 0) throw new Error(
			"ModuleInterGUI: attempt to delete non-existent item") ;

		// The archive is given the item and its index before deleteSelectedItem removes it and
		// changes the selection.
		archive.delete(selectedItem, i) ;

		deleteSelectedItem() ;
		
		// Edit mode needs a non-null selected item, and an empty list leaves the selection null,
		// so the mode falls back to input.
		if (itemList.size() == 0) mode = INPUT_MODE ;
			
		vital.refreshCode() ;
		
		unsavedModsFlag = true ;
	}
	
	/* receives the info entered into the two fields of the control pane and 
	   processes it. */
	void doneButtonAction(String programText, String styleText) {
				
		if (mode == INPUT_MODE) {
					
			Point p = cursor.getVector() ;
			
			ItemGUI item = new ItemGUI(this, programText, styleText, p, true) ;
					
			ModuleStyle moduleStyle = getModuleStyle() ;
			
			// The cursor moves down by the style's deltaY after the item is built, so the next
			// input lands below it.
			cursor.addY(moduleStyle.getDeltaY()) ;
			
			itemList.add(item) ;
			
			// The item's index is recorded in the archive right after the append.
			int i = itemList.indexOf(item) ; 
			
			archive.add(i) ;
			
		} else { // EDIT_MODE
			
			// Edit mode is only entered with a non-null selection, so setTexts has a target.
			int i = itemList.indexOf(selectedItem) ;
			// This runs before setTexts, while the item still holds its old texts.
			archive.change(selectedItem, i) ;			
			selectedItem.setTexts(programText, styleText) ;			
		}
		
		vital.refreshCode() ;
		
		unsavedModsFlag = true ;
	}

	
	/* the action specified for the cancel button in the InputPane object.
	   This operation simply clears the input panes. */
	void cancelButtonAction() {
		
		vital.refreshControls() ;
	}
	
	
	/* a double click starts a locator search; a left button press selects an
	 * item, follows a hyperlink or moves the cursor; any other press is
	 * handled as a right-click action.
	 */
	void mousePressed(MouseEvent evt) {
		
		// within a given module, the locate facility has the initial
		// highest priority ...
		if (evt.getClickCount() == 2) { 
			
			locator.setSearchMode(evt.getPoint()) ;
			vital.refreshViewport() ;
			return ;
		}
		
		
		// for the left mouse button...
		if ((evt.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {

			// reset the mouse dragged behaviour
			mcWorkspaceOffset.mousePressed(evt) ;

			Point p = mcWorkspaceOffset.getVector() ;

			// Screen coordinates become module coordinates by removing the scroll offset. For
			// example, a click at (300, 200) with offset (100, 50) tests (200, 150).
			int x = evt.getX() - p.x, y = evt.getY() - p.y ;

			// Items are tested before hyperlinks, and the first item in list order whose box is
			// hit wins.
			ItemGUI it = testIfItemClicked(x, y) ;

			if (it != null) {
				
				selectedItem = it ;
				setEditMode() ;
				// A drag is routed to this item only until the release clears it; a press on empty
				// space leaves it null, so dragging scrolls the workspace.
				mobilisedItem = it ;
				mobilisedItem.mousePressed(evt) ;
				
			} else {
				
				String moduleName = testIfHyperlinkHit(x, y) ;

				if (moduleName != null) {

					vital.announce("Hyperlink to: " + moduleName) ;
					vital.setNextModuleName(moduleName) ;
					
				} else {

					this.selectedItem = null ;

					this.cursor.setVector(x, y) ;

					this.setInputMode() ;
				}
			} 
			
			vital.refreshControls() ;
		
		} else {
						
			Point p = mcWorkspaceOffset.getVector() ;
			// The cursor is moved to the pressed point in module coordinates before the
			// right-click action runs.
			setCursor(evt.getX() - p.x, evt.getY() - p.y) ;
			rightMousePressed(evt) ;				
		} 
	}

	void mouseDragged(MouseEvent evt) {
		
		// for the left mouse button...
		if ((evt.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
			
			// A left drag moves the item grabbed at the press, if any; otherwise it scrolls the
			// workspace.
			if (mobilisedItem != null) mobilisedItem.mouseDragged(evt) ;
			else mcWorkspaceOffset.mouseDragged(evt) ;
			
		} else {
			
			// A drag with any other button does nothing unless adjusterPressed found an item to
			// adjust.
			adjusterDragged(evt.getX(), evt.getY()) ;			
		}
	}
	
	
	void mouseReleased(MouseEvent evt) {
		
		// for the left mouse button...
		if ((evt.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
			
			if (mobilisedItem != null) {
				
				mobilisedItem.mouseReleased(evt) ;
				
				// Clearing this makes the next left drag scroll again unless a new press grabs an
				// item.
				mobilisedItem = null ;
				
			} else mcWorkspaceOffset.mouseReleased(evt) ;
			
		} else {
			
			adjusterReleased(evt.getX(), evt.getY()) ;
		}
	}
	
	
	void mouseWheelMoved(MouseWheelEvent evt) {
	    		
		mcWorkspaceOffset.mouseWheelMoved(evt) ;		
	}	
	
	
	void resetOffset() {
					
		mcWorkspaceOffset.resetVector() ;
		
		vital.refreshViewport() ;
	}



	public final void setShowValue(boolean b) {
	    
		if (selectedItem != null) {

			selectedItem.setShowValue(b) ;

		} else {

			vital.warn("No currently selected item!") ;
		}
	}


	/* displays the last value declaration of this module in a perspective
	   view, titled with the first line of the last comment item. */
	void displayPerspectiveView() {
		
		String comment = null ;
		
		ItemContentDeclValue lastValueDecl = null ;
		
		// The last value declaration and the last comment in list order are the ones used,
		// whichever comes first. With no comment item, the title stays null.
		for (Iterator i = itemList.iterator() ; i.hasNext() ; ) {
			
			ItemGUI item = (ItemGUI) i.next() ;
			ItemContent itemContent = item.getItemContent() ;
			
			if (itemContent instanceof ItemContentDeclValue) {

				lastValueDecl = (ItemContentDeclValue) itemContent ;
			
			} else if (itemContent instanceof ItemContentComment) {
			
				comment = ((ItemContentComment) itemContent).getFirstLine() ; 
			}				
		}
		
		if (lastValueDecl == null) {
			
			vital.popupWarning("No value declaration to display!") ;
			
		} else {
			
			Node node = lastValueDecl.getNode() ;
			NodeIterator nodeIterator = new NodeIterator(node, program) ;
			Perspective.createDisplay(comment, nodeIterator) ;			
		}		
	}


	final void display(Graphics g, int width, int height) {
		
		workspace.display(g, width, height) ;
		
		int currentMag = program.getCurrentMagnification() ;

		// The module name is drawn only at magnification 1.
		if (currentMag == 1) displayModuleName(g, width, height) ;
		
		Point p = mcWorkspaceOffset.getVector() ;
		
		// Every item display runs between startTraversal and endTraversal.
		locator.startTraversal() ;
		
		for (int i = 0 ; i < itemList.size() ; i++) {
			
			ItemGUI item = getIthItem(i) ; 
			item.display(g, item == selectedItem, p, width, height) ;
		}
		
		locator.endTraversal() ;
		
		// The cursor cross is drawn only in input mode and after the items, so it lies on top. It
		// is shifted by the offset like the items.
		if (mode == INPUT_MODE) {
			
			ModuleStyle moduleStyle = getModuleStyle() ;
			
			g.setColor(moduleStyle.getCursorColor()) ;
			
			int cursorX = cursor.getX() + p.x,
				cursorY = cursor.getY() + p.y ;
			
			int size1 = moduleStyle.getCursorSize1(),
				size2 = moduleStyle.getCursorSize2() ;
			
			g.drawLine(cursorX - size1, cursorY, cursorX + size2, cursorY) ;
			
			g.drawLine(cursorX, cursorY + size1, cursorX, cursorY - size2) ;		
		}	
	}

	
	/* collision detection algorithm.  The co-ordinates of the test point are
	   given with respect to the MCWorkspaceOffset vector. */
	final ItemGUI testIfItemClicked(int x, int y) {
	    
		for (int i = 0 ; i < itemList.size() ; i++) {

			ItemGUI item = (ItemGUI) itemList.get(i) ;			
			
			if (item.isBoxHit(x, y)) return item ;
		}
		
		return null ;
	}
	
	
	
	/* collision detection algorithm for hyperlinks - returns the name of the
	   module linked to by the first hyperlink hit, or null if none is hit. */
	final String testIfHyperlinkHit(int x, int y) {
	    
		for (int i = 0 ; i < itemList.size() ; i++) {

			ItemGUI item = (ItemGUI) itemList.get(i) ;					

			String s = item.isHyperlinkHit(x, y) ;

			if (s != null) return s ;
		}

		return null ;
	}

	
	public final void pasteFromClipboard(String clipboardADT) {
		
		// The locator must hold an item here; indexOf and paste are applied to it unchecked.
		ItemGUI itemGUI = locator.getItemGUI() ;		
		int i = itemList.indexOf(itemGUI) ;
		
		// The item and its index go to the archive before the item's content changes.
		archive.paste(itemGUI, i) ;
		
		locator.startTraversal() ;
		
		itemGUI.pasteFromClipboard(clipboardADT) ;
		
		unsavedModsFlag = true ;
	}
	
	
	// saves the module to a file with the extension ".hs" ...	
	final void save() { 
		
		try {			
			String fileName = name + ".hs" ; 
			
			PrintWriter printWriter = vital.getPrintWriter(fileName) ;

			// The header is written first; readInModuleInter rejects any file whose first line
			// differs from it exactly.
			printWriter.println(VITAL_FIRST_LINE) ;
			
			// output the sequence of item specifications
			for (Iterator i = itemList.iterator(); i.hasNext();) {

				ItemGUI item = (ItemGUI) i.next();

				item.save(printWriter);
			}
			
			printWriter.close() ;
			
			vital.announce("Module \"" + name + "\" saved") ; 

			unsavedModsFlag = false ;

		} catch (Exception e) {
			
			vital.warn("Module \"" + name + "\" could not be saved: " + e) ;
		}
	}


	/* Reads in the module with the given name (the ".hs" extension is
	   appended).  If the first line is not the expected header, or some other
	   problem occurs during reading, a "VitalException" is thrown.*/
	static ModuleInterGUI readInModuleInter(ProgramGUI program, String name
			) throws VitalException {		
		
		Vital vital = program.getVital() ;
			
		BufferedReader in = null ;
		
		try {
			
			String path = name + ".hs" ;

			in = vital.getBufferedReader(path, VitalFileSystem.INTER) ;

			// An empty file makes readLine return null, so equals throws; that exception and the
			// bad-header exception are both caught below and rethrown with the start-of-module
			// message.
			String firstLine = in.readLine() ;

			if (! firstLine.equals(VITAL_FIRST_LINE)) {

				throw new VitalException("ModuleInterGUI", "Problem when " +
						"attempting to open module: " + name +
						"\nBad header: " + firstLine) ; 
			}

		} catch (Exception e) {
			
			try { if (in != null) in.close() ; } catch (IOException x) {}
			throw new VitalException("ModuleInterGUI", "Problem when reading" +
					" start of module: " + name + "\nDetails: " + e.getMessage()) ;
		}
		
		// define a ModuleInterGUI instance...
		ModuleInterGUI module = new ModuleInterGUI(program, name) ;

		try {
			
			ItemGUI item ;
			
			// readItem returns null at the end of input; items are appended in file order.
			while ((item = ItemGUI.readItem(module, in)) != null)
				
				module.addItem(item) ;
			
			in.close() ;

			// reset the cursor and clear the selected item
			module.setCursor(0, 0) ;					
			module.setSelectedItem(null) ;				
			return module ;
			
		} catch (Exception e) {
		
			try { in.close() ; } catch (IOException x) {}
			throw new VitalException("ModuleInterGUI",
					"Problem when reading module: " + name + "\nDetails: " +
					e.getMessage()) ;
		} 
	}
	
	
/* this method returns a list of strings, representing any modules that are
   imported by this module. */
	List getImportedModuleNames() {
    	
    	List list = new ArrayList() ;
    	
    	for (Iterator i = itemList.iterator(); i.hasNext();) {

			ItemGUI item = (ItemGUI) i.next();
			
			ItemContent itemContent = item.getItemContent() ;
    		
    		// Only import declarations count. Names come in item order, and a module imported
    		// twice is listed twice.
    		if (itemContent instanceof ItemContentDecl) {
    			
    			Decl decl = ((ItemContentDecl) itemContent).getDecl() ;
    			
    			if (decl instanceof DeclImp) {
    				
    				list.add(((DeclImp) decl).getModuleName()) ;		    					
    			}
    		} 
		}

    	return list ;
    }
	
	boolean hasExportList() {
	    
		// This module has no export list, so every variable, constructor, type class and data type
		// counts as exported.
		return false ;
	}

	boolean isExportedVar(String2 id) {
	    
		return true ;
	}

	boolean isExportedConstr(String2 id) {
	    
		return true ;
	}

	boolean isExportedTypeClass(String2 id) {
	    
		return true ;
	}

	boolean isExportedDataType(String2 id) {
	    
		return true ;
	}

	void buildTables() {
		
		clearTables() ;
		constructorCache.clear() ;
		// The prelude is added as an import of every module before any item adds its own tables.
		importedModules.add(program.lookupPrelude()) ;
				
    	// first build the various tables required by this module...
		for (Iterator i = itemList.iterator(); i.hasNext();) {

			ItemGUI item = (ItemGUI) i.next();

			item.buildTables(); 
		}
		
		// Constructors are added only after every item has filled the data type and fixity tables.
		constructorMap.addConstructors(dataTypeTable, fixPrecMap) ;	    
	}
	
	void generateCode() {
		
		for (Iterator i = itemList.iterator(); i.hasNext();) {
			
			ItemGUI item = (ItemGUI) i.next();
			
			item.generateCode() ;
		}
		
		// After code generation the locator is put into inactive mode.
		locator.setInactiveMode() ;
	}
	
	/**
	 * asks the user whether unsaved changes to this module should be saved,
	 * and saves the module if so.
	 */
	public void inviteUserToSaveModule() {
		
		// The dialog appears only when there are unsaved changes. Answering No leaves the flag
		// set.
		if (unsavedModsFlag) {
						
			int answer = JOptionPane.showConfirmDialog(null, 
		      "Do you want to save the changes you made to " + getName() + "?",
			      "Vital", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE
																		     ) ;
			if (answer == JOptionPane.YES_OPTION) save() ;			
		} 
	}
	
	public void moveDown(boolean down) {
		
		int y = cursor.getY() ;
		int n = Y_DELTA ;
		
    	for (Iterator i = itemList.iterator(); i.hasNext();) {
			ItemGUI item = (ItemGUI) i.next();
			Point p = item.getLocn() ;
			
			// Only items strictly below the cursor move; an item at the cursor's y stays put. With
			// the cursor at y = 100, an item at y = 150 goes to 550 when moving down and to -250
			// when moving up.
			if (p.y > y) {
				
				item.setLocn(new Point(p.x, p.y + (down ? n : (- n)))) ;
			}
		}
		
		vital.announce("Items moved " + (down ? "down" : "up")) ;
	}
	
	
	void rightMousePressed(MouseEvent evt) {
		
		Node node = locator.getSelectedNode() ;
		
		if (node == null) {
			
			program.warn("No selected item " + "on which to operate!") ;
			return ;
		}
		
		ItemGUI itemGUI = locator.getItemGUI() ;
		
		if (itemGUI == null) throw new Error(
				"ModuleInterGUI: this condition [1] should not arise: " +
															  locator) ;
		
		ItemContent itemContent = itemGUI.getItemContent() ;
		
		if (! (itemContent instanceof ItemContentDeclValue)) throw new Error(
				"ModuleInterGUI: this condition [2] should not arise: " +
														  itemContent) ;			
		
		Node root = ((ItemContentDeclValue) itemContent).getNode() ;	
		
		// The node is reduced before its value is checked against the edit and adjust combinators.
		root.reduce(program) ;
		
		StandardVarsTable svt = program.getStandardVarsTable() ;

		Value editValue = svt.getNodeEdit().getValue() ,
			  adjustValue = svt.getNodeAdjust().getValue() ;
		
		boolean editable, adjustable ; 
		
		editable = editValue instanceof ValueOSComb &&
				((ValueOSComb) editValue).check(root) ;

		adjustable = adjustValue instanceof ValueOSComb &&
				((ValueOSComb) adjustValue).check(root) ;
		
		// creates a popup menu for "item" if applicable
		if (editable) itemGUI.createEditMenu(evt) ; 
			
		else if (adjustable) adjusterPressed(evt.getX(), evt.getY()) ;
		
		else program.warn("No right-click action defined for the selected" +
															" type!") ;
	}
	
	final void adjusterPressed(int x, int y) {
		
		itemUnderAdjustment = locator.getItemGUI() ; 
		
		if (itemUnderAdjustment != null) {
			
			List path = locator.getPath() ;
			
			// The adjuster path is set before the first adjust call, which uses it.
			itemUnderAdjustment.setAdjuster(path) ;
            
			itemUnderAdjustment.adjust(x, y) ;	
		}		
	}
	
	final void adjusterDragged(int x, int y) {
		
		if (itemUnderAdjustment != null)

			itemUnderAdjustment.adjust(x, y) ;
	}
	
	final void adjusterReleased(int x, int y) {		
		
		// The release applies one final adjustment at the release point and then ends the
		// adjustment.
		if (itemUnderAdjustment != null)

			itemUnderAdjustment.adjust(x, y) ;
		
		itemUnderAdjustment = null ;						
	}	
	
	
	final void scrollBarHAdjust(int x) {
		
		mcWorkspaceOffset.scrollBarHAdjust(x) ;
	}

	final void scrollBarVAdjust(int y) {
		
		mcWorkspaceOffset.scrollBarVAdjust(y) ;
	}
	
	final void refreshScrollBars() {
		
		mcWorkspaceOffset.refreshScrollBars() ; 
	}	
}
