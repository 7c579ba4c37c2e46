package gui;

import alvirio.Action;
import alvirio.Locator;
import alvirio.Node;
import alvirio.Unparser;
import alvirio.Value;
import alvirio.ValueLit;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import parser.ParseException;
import parser.VitalParser;

import style.Comment;
import style.Generic;
import style.ModuleStyle;
import style.Style;
import style.Text;
import style.This;
import style.Translator;

import syntax.Decl;
import syntax.DeclValue;
import syntax.Exp;
import syntax.StandardVarsTable;
import syntax.TupleConstructor;

import vital.VitalException;

/**
 * One item of an interactive module: a program text and a style text placed on the canvas at a
 * location. A small box (the handle) marks the location; to its right the item shows its value,
 * drawn through its style, or its program text.
 * 
 * An item is saved as a header line, a style line and its program text:
 * <pre>
 * --@item x y showValue numberOfLines
 * --@style styleText
 * programText (numberOfLines lines)
 * </pre>
 */
public final class ItemGUI {

	private static final String
	
		ITEM_TAG	= "--@item",
		STYLE_TAG	= "--@style " ;

	private final ModuleInterGUI
		module					;

	private String
		sourceText, styleText	;

	// location of the handle box, in module coordinates
	private Point
		locn					;

	private boolean
		showValue				;

	private ItemContent
		itemContent				;

	// the message of the parse error of the program text, or null
	private String
		parseError				;

	// set when the program text or the style text could not be parsed or compiled
	private boolean
		inError					;

	// the compiled style text (null when blank), and the Style it was translated to
	private Node
		styleNode				;

	private Style
		style					;

	private boolean
		styleTranslated, styleShown, displayErrorPosted, adjusted ;

	// where the handle was pressed, and the location at that moment
	private Point
		pressPoint, pressLocn	;

	ItemGUI(ModuleInterGUI module, String source, String style, Point locn, boolean showValue) {

		this.module = module ;
		// The caller's point is the cursor's, which moves on.
		this.locn = new Point(locn) ;
		this.showValue = showValue ;
		setTexts(source, style) ;
	}

	/* replaces both texts and reads the program text again; the caller recompiles. */
	void setTexts(String source, String style) {

		this.sourceText = source ;
		this.styleText = style ;
		this.parseError = null ;
		this.styleNode = null ;
		this.style = null ;
		this.styleTranslated = false ;

		String s = source.trim() ;

		// The lexer skips comments, so they are told apart before parsing.
		if (s.startsWith("--") || s.startsWith("{-")) {

			itemContent = new ItemContentComment(source) ;
			return ;
		}

		try {

			VitalParser.getParser(new StringReader(source)) ;
			Decl decl = VitalParser.itemTerminated() ;

			if (decl instanceof DeclValue)
				itemContent = new ItemContentDeclValue((DeclValue) decl) ;
			else
				itemContent = new ItemContentDecl(decl) ;

		} catch (ParseException e) {

			// The text is kept as typed; buildTables posts the error.
			parseError = e.getMessage() ;
			itemContent = new ItemContentDecl(null) ;
		}
	}

	public String getSourceText() {
		return sourceText ;
	}

	public String getStyleText() {
		return styleText ;
	}

	public ItemContent getItemContent() {
		return itemContent ;
	}

	Point getLocn() {
		return locn ;
	}

	void setLocn(Point locn) {
		this.locn = locn ;
	}

	public boolean getShowValue() {
		return showValue ;
	}

	public void setShowValue(boolean b) {
		showValue = b ;
		module.getVital().refreshViewport() ;
	}

	private String where() {
		return "item of module " + module.getName() + ":\n" + sourceText + "\n" ;
	}

	void buildTables() {

		inError = false ;

		if (parseError != null) {

			inError = true ;
			module.postError("Parse error in " + where() + parseError) ;
			return ;
		}

		if (itemContent instanceof ItemContentDecl) {

			try {
				((ItemContentDecl) itemContent).getDecl().buildTables(module) ;

			} catch (VitalException e) {

				inError = true ;
				module.postError("Error in " + where() + e.getMessage()) ;
			}
		}
	}

	void generateCode() {

		// A Style is translated again after each compile (ViewStyle keeps its applied node).
		styleNode = null ;
		style = null ;
		styleTranslated = false ;
		displayErrorPosted = false ;

		if (inError) return ;

		if (itemContent instanceof ItemContentDecl) {

			try {
				Node node = ((ItemContentDecl) itemContent).getDecl().generateCode(module) ;

				if (itemContent instanceof ItemContentDeclValue)

					((ItemContentDeclValue) itemContent).setNode(node) ;

			} catch (VitalException e) {

				inError = true ;
				module.postError("Error in " + where() + e.getMessage()) ;
			}
		}

		if (styleText.trim().length() > 0) {

			try {
				VitalParser.getParser(new StringReader(styleText)) ;
				Exp exp = VitalParser.expTerminated() ;
				styleNode = exp.generateCode(module) ;

			} catch (ParseException e) {

				inError = true ;
				module.postError("Parse error in the style \"" + styleText + "\" of " + where() +
															  e.getMessage()) ;
			} catch (VitalException e) {

				inError = true ;
				module.postError("Error in the style \"" + styleText + "\" of " + where() +
															  e.getMessage()) ;
			}
		}
	}

	/* draws the handle box, then the value through the item's style, or the program text. */
	void display(Graphics g, boolean selected, Point offset, int width, int height) {

		ModuleStyle moduleStyle = module.getModuleStyle() ;
		ProgramGUI program = module.getProgramGUI() ;

		Point sp = new Point(locn.x + offset.x, locn.y + offset.y) ;

		// The locator learns which item the styles are drawing.
		module.getLocator().setItemGUI(this) ;

		Color boxColor ;
		if (inError)
			boxColor = selected ? moduleStyle.getBoxErrorAndSelectedColor()
								: moduleStyle.getBoxErrorColor() ;
		else
			boxColor = selected ? moduleStyle.getBoxSelectedColor()
								: moduleStyle.getBoxLineColor() ;

		g.setColor(boxColor) ;
		int boxSize = moduleStyle.getBoxSize() ;
		g.drawRect(sp.x, sp.y, boxSize, boxSize) ;

		Point p = new Point(sp.x + moduleStyle.getBoxGap(), sp.y) ;

		styleShown = false ;

		try {

			boolean eval = ! inError && ! program.getNoEval() ;

			GraphicsExt gx = new GraphicsExt(g, program, module, this, width, height) ;

			if (eval && showValue && itemContent instanceof ItemContentDeclValue &&
					((ItemContentDeclValue) itemContent).getNode() != null) {

				displayValue(gx, p, ((ItemContentDeclValue) itemContent).getNode()) ;

			} else if (eval && itemContent instanceof ItemContentComment && styleNode != null) {

				String text = ((ItemContentComment) itemContent).getText() ;
				displayValue(gx, p, Node.mkNodeString(program, text)) ;

			} else {

				displayText(g, p) ;
			}

		} catch (Throwable t) {

			// Posted once per compile, not on every repaint.
			if (! displayErrorPosted) {

				displayErrorPosted = true ;
				module.postError("Error when displaying " + where() + t) ;
			}
		}
	}

	private void displayValue(GraphicsExt gx, Point p, Node node) {

		Style s ;

		if (styleNode == null) {

			s = Generic.getGenericStyle() ;

		} else {

			if (! styleTranslated) {

				styleTranslated = true ;
				style = Translator.translateStyle(styleNode, module.getProgramGUI()) ;

				// This on the item itself would look for itself.
				if (style == null || style == This.getThisStyle()) {

					module.postError("Bad style \"" + styleText + "\" in " + where()) ;
					style = null ;
				}
			}

			s = style != null ? style : Text.getDefaultStyle() ;
			styleShown = style != null ;
		}

		itemContent.push(s) ;

		try {
			s.display(gx, p, node) ;
		} finally {
			itemContent.pop() ;
		}
	}

	private void displayText(Graphics g, Point p) {

		ModuleStyle moduleStyle = module.getModuleStyle() ;

		g.setFont(moduleStyle.getProgramFont()) ;
		g.setColor(inError ? moduleStyle.getProgramErrorColor() : moduleStyle.getProgramColor()) ;

		int y = p.y + g.getFontMetrics().getAscent() ;
		String[] lines = sourceText.split("\n", -1) ;

		for (int i = 0 ; i < lines.length ; i++) {

			g.drawString(lines[i], p.x, y) ;
			y += moduleStyle.getLinePitch() ;
		}
	}

	/* x, y in module coordinates */
	boolean isBoxHit(int x, int y) {

		ModuleStyle moduleStyle = module.getModuleStyle() ;
		int e = moduleStyle.getEpsilon(), size = moduleStyle.getBoxSize() ;

		return x >= locn.x - e && x <= locn.x + size + e &&
			   y >= locn.y - e && y <= locn.y + size + e ;
	}

	/* x, y in module coordinates; answers the module a Comment style links to, or null. The name
	   is interned: "" means back to the parent module. */
	String isHyperlinkHit(int x, int y) {

		if (! styleShown || ! (style instanceof Comment)) return null ;

		Comment comment = (Comment) style ;
		String hyperlink = comment.getHyperlink() ;

		if (hyperlink == null) return null ;

		// The Comment knows the area it drew, in screen coordinates.
		Point offset = module.getMCWorkspaceOffset().getVector() ;

		return comment.isHit(x + offset.x, y + offset.y) ? hyperlink.intern() : null ;
	}

	/* a press on the handle box: remember it for dragging, and run the value if it is an
	   Action. */
	void mousePressed(MouseEvent evt) {

		pressPoint = evt.getPoint() ;
		pressLocn = new Point(locn) ;

		// As on the display, nothing is evaluated on Stop or while the item is in error.
		if (itemContent instanceof ItemContentDeclValue && ! inError &&
				! module.getProgramGUI().getNoEval()) {

			Node node = ((ItemContentDeclValue) itemContent).getNode() ;

			if (node != null) {

				ProgramGUI program = module.getProgramGUI() ;
				node.reduce(program) ;
				Value value = node.getValue() ;

				if (value instanceof ValueLit && ((ValueLit) value).getLiteral() instanceof Action)

					Translator.translateAction(node, program).act() ;
			}
		}
	}

	void mouseDragged(MouseEvent evt) {

		int x = pressLocn.x + evt.getX() - pressPoint.x,
			y = pressLocn.y + evt.getY() - pressPoint.y ;

		if (module.getQuantisation()) {

			int q = module.getModuleStyle().getSnapQuantum() ;
			x = Math.round((float) x / q) * q ;
			y = Math.round((float) y / q) * q ;
		}

		locn = new Point(x, y) ;
	}

	void mouseReleased(MouseEvent evt) {

		// The last drag has placed the item.
	}

	/* rewrites the value of this item as the given text and recompiles */
	private void setValueText(String valueText) {

		DeclValue decl = (DeclValue) ((ItemContentDecl) itemContent).getDecl() ;

		String source = decl.getPat() == null ? valueText : decl.getName() + " = " + valueText ;

		setTexts(source, styleText) ;
		module.getVital().refreshCode() ;
	}

	private void changeValue(String valueText) {

		module.getArchive().change(this, module.getItemList().indexOf(this)) ;
		setValueText(valueText) ;
	}

	/* replaces the selected sub-value by the text; the module has archived the item and started
	   a locator traversal. */
	void pasteFromClipboard(String text) {

		Locator locator = module.getLocator() ;
		locator.setItemGUI(this) ;

		Node root = ((ItemContentDeclValue) itemContent).getNode() ;

		// The Unparser never selects the root itself.
		String valueText = locator.getPath().isEmpty() ? text :
								Unparser.unparseAndSubst(root, module, text, locator) ;

		setValueText(valueText) ;
	}

	/* pops up the entries of the Prelude's "edit" applied to the value: (label, new value). */
	void createEditMenu(MouseEvent evt) {

		ProgramGUI program = module.getProgramGUI() ;
		StandardVarsTable svt = program.getStandardVarsTable() ;

		Node root = ((ItemContentDeclValue) itemContent).getNode() ;
		List entries = Node.mkNodeApp(svt.getNodeEdit(), root).evalNodeList(program) ;

		JPopupMenu popupMenu = new JPopupMenu() ;

		for (int i = 0 ; i < entries.size() ; i++) {

			Node[] pair = ((Node) entries.get(i)).evalNodeTuple(program) ;

			final Node value = pair[1] ;

			JMenuItem menuItem = new JMenuItem(pair[0].getString(program)) ;

			menuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					changeValue(Unparser.unparse(value, module)) ;
				}
			}) ;

			popupMenu.add(menuItem) ;
		}

		// The viewport halved the event point at magnification 2.
		int mag = program.getCurrentMagnification() ;
		popupMenu.show(evt.getComponent(), evt.getX() * mag, evt.getY() * mag) ;
	}

	/* starts an adjustment; the path of the selection is not needed, as "adjust" is applied to
	   the whole value. */
	void setAdjuster(List path) {

		adjusted = false ;
	}

	/* x, y in screen coordinates: the Prelude's "adjust" is applied to the value and the point
	   relative to the item; the first call of an adjustment is archived. */
	void adjust(int x, int y) {

		// A rewritten text that failed to parse or compile has no value to adjust.
		if (! (itemContent instanceof ItemContentDeclValue) ||
				((ItemContentDeclValue) itemContent).getNode() == null) return ;

		ProgramGUI program = module.getProgramGUI() ;
		Node root = ((ItemContentDeclValue) itemContent).getNode() ;
		Point offset = module.getMCWorkspaceOffset().getVector() ;

		Node point = Node.mkNodeData(new TupleConstructor(2), new Node[] {
				Node.mkNodeInt(x - offset.x - locn.x), Node.mkNodeInt(y - offset.y - locn.y) }) ;

		Node result = Node.mkNodeApp(Node.mkNodeApp(program.getStandardVarsTable().getNodeAdjust(),
																	root), point) ;

		String valueText = Unparser.unparse(result, module) ;

		if (! adjusted) {

			adjusted = true ;
			module.getArchive().change(this, module.getItemList().indexOf(this)) ;
		}

		setValueText(valueText) ;
	}

	void save(PrintWriter out) {

		String[] lines = sourceText.split("\n", -1) ;

		out.println(ITEM_TAG + " " + locn.x + " " + locn.y + " " + showValue + " " + lines.length) ;
		out.println(STYLE_TAG + styleText) ;

		for (int i = 0 ; i < lines.length ; i++) out.println(lines[i]) ;
	}

	/* reads the next item, or answers null at the end of the input */
	static ItemGUI readItem(ModuleInterGUI module, BufferedReader in) throws IOException {

		String line = in.readLine() ;

		while (line != null && line.trim().length() == 0) line = in.readLine() ;

		if (line == null) return null ;

		StringTokenizer st = new StringTokenizer(line) ;

		if (! st.nextToken().equals(ITEM_TAG)) throw new IOException("Bad item line: " + line) ;

		int x = Integer.parseInt(st.nextToken()), y = Integer.parseInt(st.nextToken()) ;
		boolean show = st.nextToken().equals("true") ;
		int n = Integer.parseInt(st.nextToken()) ;

		String styleLine = in.readLine() ;

		if (styleLine == null || ! styleLine.startsWith(STYLE_TAG.trim()))
			throw new IOException("Bad style line: " + styleLine) ;

		String style = styleLine.length() > STYLE_TAG.length() ?
							styleLine.substring(STYLE_TAG.length()) : "" ;

		StringBuffer sb = new StringBuffer() ;

		for (int i = 0 ; i < n ; i++) {

			String s = in.readLine() ;
			if (s == null) throw new IOException("Item cut short: " + line) ;
			if (i > 0) sb.append('\n') ;
			sb.append(s) ;
		}

		return new ItemGUI(module, sb.toString(), style.intern(), new Point(x, y), show) ;
	}
}
