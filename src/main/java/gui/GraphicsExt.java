package gui;

import alvirio.Node;
import alvirio.Value;
import alvirio.ValueLit;

import java.awt.Graphics;
import java.awt.Point;

import javax.swing.ImageIcon;

import style.Picture;
import style.Style;
import style.Text;
import style.This;
import style.Translator;

import syntax.StandardVarsTable;

/**
 * The drawing context handed to every style: the Graphics, the program, the module and item being
 * drawn, and the size of the viewport.
 */
public final class GraphicsExt {

	private final Graphics g ;
	private final ProgramGUI program ;
	private final ModuleInterGUI module ;
	private final ItemGUI item ;
	private final int width, height ;

	public GraphicsExt(Graphics g, ProgramGUI p, ModuleInterGUI m, ItemGUI item, int width,
																		int height) {
		this.g = g ;
		this.program = p ;
		this.module = m ;
		this.item = item ;
		this.width = width ;
		this.height = height ;
	}

	public Graphics getGraphics() {
		return g ;
	}

	public ProgramGUI getProgramGUI() {
		return program ;
	}

	public ModuleInterGUI getModuleInterGUI() {
		return module ;
	}

	public ItemGUI getItemGUI() {
		return item ;
	}

	public int getWidth() {
		return width ;
	}

	public int getHeight() {
		return height ;
	}

	/* draws a value as its type asks: an image is painted; any other value is drawn with the
	   style that the Prelude's "style" method gives for it. */
	public void display(Point p, Node n) {

		n.reduce(program) ;
		Value v = n.getValue() ;

		if (v instanceof ValueLit && ((ValueLit) v).getLiteral() instanceof ImageIcon) {

			ImageIcon icon = (ImageIcon) ((ValueLit) v).getLiteral() ;
			g.drawImage(icon.getImage(), p.x, p.y, null) ;
			return ;
		}

		StandardVarsTable svt = program.getStandardVarsTable() ;

		Style s = Translator.translateStyle(Node.mkNodeApp(svt.getNodeStyle(), n), program) ;

		// Picture would come straight back here, and This would look for itself.
		if (s == null || s instanceof Picture || s == This.getThisStyle()) s = Text.getDefaultStyle() ;

		ItemContent itemContent = item.getItemContent() ;

		itemContent.push(s) ;

		try {
			s.display(this, p, n) ;
		} finally {
			itemContent.pop() ;
		}
	}
}
