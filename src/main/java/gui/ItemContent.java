package gui;

import java.util.Stack;

import style.Style;

/**
 * The parsed program text of an item. It holds a stack of styles: the item pushes its style
 * before drawing its value, and GraphicsExt pushes the style of each value it draws, so that the
 * This style draws with the style on top.
 */
public abstract class ItemContent {

	private final Stack styleStack = new Stack() ;

	public void push(Style s) {
		styleStack.push(s) ;
	}

	public void pop() {
		styleStack.pop() ;
	}

	public Style peek() {
		return (Style) styleStack.peek() ;
	}
}
