package style;

import alvirio.Node;

import gui.GraphicsExt;

import java.awt.Point;

/**
 * VHide
 */
public final class VHide implements VStyle {

  // Construction restricted to this class

  private VHide() { 
  }

  /**
   * Stateless, so one shared instance serves every use.
   */
  private static final VHide V_HIDE = new VHide();

  /**
   * Get the VHide singleton
   */
  public static VHide getVHide() {
    // display draws nothing, so the constructor part of a value with this style is never shown.
    return V_HIDE;
  }

  /**
   * Display VHide style
   *
   * @param ext graphics context.
   * @param point Where constructor indication should be displayed.
   * @param nodeData Corresponding node data.
   */
  public void display(GraphicsExt ext, Point point, Node.NodeData nodeData) {
    // no display
    return;
  }  
}
// end of class VHide
