package alvirio;

/**
 * Graph representation of a vector: an array of nodes, whose elements are not evaluated.
 * Vectors are values: the array is never changed once built.
 */
public class ValueVector extends Value
{
  private Node[] elements;
  
  public ValueVector (Node[] elements)
  {
    this.elements = elements;
  }
  
  public int getKind()
  {
    return VECTOR;
  }
  
  public final Node[] getElements()
  {
    return elements;
  }
  
  public final int getSize()
  {
    return elements.length;
  }
  
  public final String getKindName()
  {
    return "Vector";
  }

} // end of ValueVector
