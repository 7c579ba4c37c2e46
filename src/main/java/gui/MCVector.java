package gui;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/**
 * A two-dimensional vector. A module's cursor uses it as a plain vector; a module's workspace
 * offset also scrolls with it, by mouse drags, by the mouse wheel and by the scroll bars.
 */
final class MCVector {
	
	private static final int
	
		// pixels scrolled per notch of the mouse wheel
		WHEEL_INCREMENT	= 30,
		
		// the scroll bars range over -SCROLL_RANGE .. SCROLL_RANGE times the
		// program's scroll bar scale factor
		SCROLL_RANGE	= 2000 ;
	
	// the module whose workspace this vector offsets, or null for the cursor
	private final ModuleGUI
		module					;
	
	private int
		x, y					;
	
	// the mouse point and the vector when the last drag started
	private int
		pressX, pressY, startX, startY ;
	
	MCVector() {
		
		this(null) ;
	}
	
	MCVector(ModuleGUI module) {
		
		this.module = module ;
	}
	
	// returns a copy, so the caller may keep or change it
	Point getVector() {
		return new Point(x, y) ;
	}
	
	void setVector(int x, int y) {
		this.x = x ;
		this.y = y ;
	}
	
	void addY(int dy) {
		y += dy ;
	}
	
	int getX() {
		return x ;
	}
	
	int getY() {
		return y ;
	}
	
	void mousePressed(MouseEvent evt) {
		
		pressX = evt.getX() ;
		pressY = evt.getY() ;
		startX = x ;
		startY = y ;
	}
	
	void mouseDragged(MouseEvent evt) {
		
		x = startX + evt.getX() - pressX ;
		y = startY + evt.getY() - pressY ;
		refreshScrollBars() ;
	}
	
	// the last drag has already moved the vector
	void mouseReleased(MouseEvent evt) {
	}
	
	void mouseWheelMoved(MouseWheelEvent evt) {
		
		y -= evt.getWheelRotation() * WHEEL_INCREMENT ;
		refreshScrollBars() ;
	}
	
	void resetVector() {
		
		setVector(0, 0) ;
		refreshScrollBars() ;
	}
	
	/* the scroll bar value is the negated offset; the scroll bars call these
	   methods also when refreshScrollBars sets their values. */
	void scrollBarHAdjust(int value) {
		x = - value ;
	}
	
	void scrollBarVAdjust(int value) {
		y = - value ;
	}
	
	void refreshScrollBars() {
		
		int range = SCROLL_RANGE * module.getProgramGUI().getScrollBarScaleFactor() ;
		
		module.getVital().setScrollBarH(- x, - range, range) ;
		module.getVital().setScrollBarV(- y, - range, range) ;
	}
}
