package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

/**
 * Draws a data value with the VStyle of its constructor: the i-th constructor of the type takes
 * the i-th decoration, and constructors beyond the list reuse the last one (as VJuxta and VIndiv
 * reuse their last field style). A value that is not data, an empty list or an entry that was
 * not a VStyle (null) falls back on the default Text style.
 */
public final class Data implements Style {
  private final VStyle[] decorations;

  public Data(VStyle[] decorations) {
    this.decorations = decorations;
  }

  public void display(GraphicsExt ext, Point point, Node node) {
    Node.NodeData nodeData = node.evalNode(ext.getProgramGUI());
    VStyle decoration = null;
    if (nodeData != null && decorations.length > 0) {
      int index = Math.min(nodeData.constructorIndex, decorations.length - 1);
      decoration = decorations[index];
    }
    if (decoration == null) {
      Text.getDefaultStyle().display(ext, point, node);
      return;
    }
    decoration.display(ext, point, nodeData);
  }
}
