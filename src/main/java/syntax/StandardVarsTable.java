/*
 * Holds the nodes of several standard variables, filled in by a single set call and read back
 * through getters.
 */
package syntax;

import alvirio.Node;

public final class StandardVarsTable {
	private Node nodeShows;
	private Node nodeShow;
	private Node nodeStyle;
	private Node nodeChange;
	private Node nodeEdit;
	private Node nodeAdjust;

	/**
	 * Every getter returns null until set runs, and a later call to set replaces all five nodes it
	 * takes.
	 */
	public final void set(Node nodeShows, Node nodeShow, Node nodeStyle, Node nodeEdit, Node nodeAdjust) {
		this.nodeShows = nodeShows;
		this.nodeShow = nodeShow;
		this.nodeStyle = nodeStyle;
		this.nodeEdit = nodeEdit;
		this.nodeAdjust = nodeAdjust;		
	}

	public final Node getNodeShows() {
		return nodeShows;
	}

	public final Node getNodeShow() {
		return nodeShow;
	}

	public final Node getNodeStyle() {
		return nodeStyle;
	}

	public final Node getNodeEdit() {
		return nodeEdit;
	}

	public final Node getNodeAdjust() {
		return nodeAdjust;
	}
}
