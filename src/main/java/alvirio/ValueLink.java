/*
 * Holds a reference to another Node as a value of kind LINK; getNode returns that target,
 * overriding the base accessor that throws.
 */
package alvirio;

import gui.GraphicsExt;

import java.awt.Point;

/**
 * Graph representation of a link.
 */

public class ValueLink extends Value
{
  private Node node; 
  
  public ValueLink (Node node)
  {
    this.node = node;
  }
  
  public final Node getNode()
  {
    return node;
  }
  
  public final int getKind()
  {
    return LINK;
  }
  
  public void display (GraphicsExt gr, Point p)
  {
    throw new Error ("ValueLink: should never attempt to display this kind of node!");
  }
  
  public final String getKindName()
  {
    return "Link";
  }
  
}
