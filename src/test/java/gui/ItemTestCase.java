package gui;

import static vital.TestVital.edt;

import alvirio.Node;
import alvirio.Unparser;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import vital.InnerViewport;
import vital.TestVital;
import vital.Vital;

/**
 * Base of the tests that work in a new interactive module: each test gets a new program with a
 * current module named moduleName(), and adds items through the edit bar's Done.
 */
public abstract class ItemTestCase {

	protected Vital v ;
	protected ProgramGUI pg ;
	protected ModuleInterGUI m ;

	protected String moduleName() {
		return "Main" ;
	}

	@BeforeEach
	protected void start() throws Exception {
		v = TestVital.start() ;
		pg = v.getProgramGUI() ;
		edt(() -> pg.newModuleInter(moduleName())) ;
		m = (ModuleInterGUI) pg.getCurrentModule() ;
	}

	@AfterEach
	protected void stop() throws Exception {
		TestVital.stop(v) ;
	}

	// Done with these texts (the style interned, as the edit bar does); answers the last item of m
	protected ItemGUI done(String src, String style) throws Exception {
		edt(() -> pg.doneButtonAction(src, style.intern())) ;
		List l = m.getItemList() ;
		return (ItemGUI) l.get(l.size() - 1) ;
	}

	// the value node of a value item
	protected static Node node(ItemGUI it) {
		return ((ItemContentDeclValue) it.getItemContent()).getNode() ;
	}

	// the node as the program copies it
	protected String unparse(Node n) throws Exception {
		String[] s = new String[1] ;
		edt(() -> s[0] = Unparser.unparse(n, m)) ;
		return s[0] ;
	}

	// the value of a new item, as the program copies it
	protected String eval(String src) throws Exception {
		return unparse(node(done(src, ""))) ;
	}

	// the value of a new item read as a String
	protected String str(String src) throws Exception {
		Node n = node(done(src, "")) ;
		String[] s = new String[1] ;
		edt(() -> s[0] = n.getString(pg)) ;
		return s[0] ;
	}

	// dispatches a mouse event at (x, y) to the viewport; mask is BUTTON1_MASK or BUTTON3_MASK
	protected void mouse(int id, int x, int y, int mask, int clicks) throws Exception {
		Component c = TestVital.find(v.getVitalFrame(), InnerViewport.class, null) ;
		int button = mask == InputEvent.BUTTON1_MASK ? MouseEvent.BUTTON1 : MouseEvent.BUTTON3 ;
		edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mask, x, y,
																	clicks, false, button))) ;
	}

	// presses and releases the button at (x, y)
	protected void click(int x, int y, int mask, int clicks) throws Exception {
		mouse(MouseEvent.MOUSE_PRESSED, x, y, mask, clicks) ;
		mouse(MouseEvent.MOUSE_RELEASED, x, y, mask, clicks) ;
	}

	// the menu item with this text in any window, popup menus included
	protected static JMenuItem menuItem(String text) {
		for (Window w : Window.getWindows()) {
			JMenuItem item = (JMenuItem) TestVital.find(w, JMenuItem.class, text) ;
			if (item != null) return item ;
		}
		return null ;
	}
}
