package alvirio;

import gui.ProgramGUI;

import java.util.Iterator;

/**
 Objects of type <code>NodeIterator</code> are used to iterate over
 Haskell lists.
 If the elements of the Haskell list are literals then their values are
 returned by the iterator. 
 Otherwise, <code>null</code> is returned. 
 */

public final class NodeIterator implements Iterator {
	
	ProgramGUI programGUI;
	ListValueIterator lvIterator;
	
	public NodeIterator(Node node, ProgramGUI programGUI) {
		this.programGUI = programGUI;
		lvIterator = new ListValueIterator(node, programGUI);
	}

	public boolean hasNext() {
		return lvIterator.hasNext();
	}

	/**
	 * Each element is reduced first. Any non-literal element, including data, yields null.
	 */
	public Object next() {
		Node node = lvIterator.next();
		node.reduce(programGUI);
		Value value = node.getValue();
		Object ans;
		if (value instanceof ValueLit) {
			ans = ((ValueLit)value).getLiteral();
		} else {
			ans = null;
		}
		return ans;
	}
	
	/**
	 * Removing elements from the underlying list is not supported.
	 */
	public void remove() {
		throw new UnsupportedOperationException();
	}
		
}
