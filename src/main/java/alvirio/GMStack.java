package alvirio;

import java.util.ArrayList;
import java.util.List;

/**
 * Nodes are addressed by distance from the top, 0 being the top.
 */
public class GMStack {
	/**
	 * Operates as a stack: the top is the last element of the list.
	 */
	private List list = new ArrayList();

	public final void push(Node node) {
		list.add(node);
	}

	public final void push(List nodes) {
		list.addAll(nodes);
	}

	public final void allocate(int count) {
		// Push some amount of nodes:
		for (int i = 0; i < count; i++) {
			// Fresh placeholders that are filled later through update, as InstrLet does.
			Node nodePlaceHolder = Node.mkNodePlaceHolder();
			list.add(nodePlaceHolder);
		}
	}

	public final int size() {
		return list.size();
	}

	public final Node getTopNode() {
		int index = list.size() - 1;
		return (Node) list.get(index);
	}

	public final Node getNode(int index) {
		// With 5 nodes, getNode(1) reads list position 3.
		int rank = list.size() - 1; // remember 0-origin indexing
	
		// index from top (top is 0):
		return (Node) list.get(rank - index);
	}

	public final void strip(int nbCells) {
		// The top of the stack is the end of the list:
		// the last items are removed.

		int index = list.size() - nbCells;
		list.subList(index, list.size()).clear();
	}

	/*
	 * Replaces each of the n topmost cells by the argument of the
	 * application node found just below it.
	 */
	public final void rearrange(int n) {
		// Let us visit the stack top down:
		int size = list.size();
		int last = size - 1;

		// Going top down reads each node before a later step overwrites it; the stack must hold at
		// least n+1 cells.
		for (int i = 0; i < n; i++) {
			Node node = (Node) list.get(last - i - 1);
			Node nodeArg = node.getArg();
			list.set(last - i, nodeArg);
		}
	}

	public String toString() {
		String s = "";
		for (int i = 0; i < list.size(); i++) {
			s += "[" + i + "]   " + list.get(i).toString() + "\n";
		}
		return s;
	}
}
