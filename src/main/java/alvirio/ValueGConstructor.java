/*
 * Wraps a GConstructor as a graph value of kind GCONSTRUCTOR, exposing the constructor and its
 * arity.
 */
package alvirio;

import gui.GraphicsExt;

import java.awt.Point;

import syntax.GConstructor;

/**
 * Graph representation of a generalised constructor.
 */

public class ValueGConstructor extends Value {
  
  private GConstructor gConstructor;
  
  public ValueGConstructor (GConstructor gConstructor)
  {
    this.gConstructor = gConstructor; 
  }
  
  public final GConstructor getGConstructor() {
    return gConstructor;
  }
  
  public final int getKind() {
    return GCONSTRUCTOR;
  }
  
  /**
   * Arity is read from the wrapped constructor on each call, overriding the base method that
   * throws.
   */
  public final int getArity() {
    return gConstructor.getArity();
  }
  
  public void  display (GraphicsExt gr, Point p) {
    gr.getGraphics();
    throw new Error ("ValueGConstructor: is this method still in use?");
  }
  
  public final String getKindName()
  {
    return "Generalised constructor";
  }

} // End of ValueGConstructor
