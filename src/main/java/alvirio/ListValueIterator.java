package alvirio;

import gui.ProgramGUI;

/**
 * Walks a list lazily: each element is reduced only when iteration reaches it.
 */
public final class ListValueIterator
{
	private static final int HEAD_INDEX = 0;
	private static final int TAIL_INDEX = 1;

	// The iteration depends on the program because it needs an
	// evaluation process.

	private Node node;
	private ProgramGUI programGUI;

	private Node headNode;
	private Node tailNode;

	private boolean explored;
	private boolean hasMore;

	private Value terminator;

	public ListValueIterator(Node _node, ProgramGUI program) {
		node = _node;
		programGUI = program;
		explored = false;
	}

	/**
	 * @return true if there are more elements.
	 */
	public boolean hasNext() {
		// Repeated calls explore only once per element, until next() consumes it.
		if (!explored)
			explore();
		return hasMore;
	}

	public Node next() {
		if (!explored)
			throw new Error("ListValueIterator: bad call of next()");
		// next() must follow hasNext(), otherwise it throws.
		explored = false;
		return headNode;
	}

	/* Returns the value that ended the iteration, once hasNext() has
	 * returned false: the non list cell value reached, or null if the
	 * constructor reached was rejected as a list constructor.
	 */
	public Value terminator() {
		return terminator;
	}

	public String getString() {
		String finalItem = new String("...");
		StringBuffer buf = new StringBuffer();
		while (hasNext()) {
			Node headNode = next();
			headNode.reduce(programGUI);
			Value value = headNode.getValue();
			if (!(value instanceof ValueLit)) {
				// Text stops at the first element that is not a character literal and is marked
				// with "...".
				buf.append(finalItem);
				break;
			}
			ValueLit valueLit = (ValueLit) value;
			Object obj = valueLit.getLiteral();
			if (!(obj instanceof Character)) {
				buf.append(finalItem);
				break;
			}
			Character c = (Character) obj;
			buf.append(c.charValue());
		}
		return buf.toString();
	}

	/* -------------------------- Private part ---------------------------- */

	/**
	 * Reduces the current node and, if it is a list cell, grabs its head
	 * and moves on to its tail.
	 */
	private void explore() {
		explored = true;
		node.reduce(programGUI);
		Value value = node.getValue();
		if (!(value instanceof ValueData)) {
			// A non list terminating value:
			terminator = value;
			hasMore = false;
			return;
		}

		ValueData valueData = (ValueData) value;
		Boolean isListConstructor = valueData.getGConstructor().checkList();
		// A null answer ends the iteration keeping the value as terminator; false ends it with a
		// null terminator.
		if (isListConstructor == null) {
			terminator = value;
			hasMore = false;
			return;
		}
		if (!isListConstructor.booleanValue()) {
			terminator = null;
			hasMore = false;
			return;
		}

		// A list cell:
		Node[] nodes = valueData.getFields();
		// Field 0 of a list cell holds the head and field 1 the tail.
		headNode = nodes[HEAD_INDEX];
		tailNode = nodes[TAIL_INDEX];
		node = tailNode;
		hasMore = true;
		return;
	}
}
