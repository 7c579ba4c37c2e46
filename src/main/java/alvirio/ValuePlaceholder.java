package alvirio;

/**
 * Graph representation of a variable that is declared but not yet defined. Reducing it posts
 * an error (Node.reduce); a let or a definition updates the node that holds it.
 */
public class ValuePlaceholder extends Value
{
  /**
   * Placeholders carry no data, so one object serves every node.
   */
  private static final ValuePlaceholder PLACEHOLDER_VALUE = new ValuePlaceholder();
  
  private ValuePlaceholder ()
  {
  }
  
  public static ValuePlaceholder mkValuePlaceholder()
  {
    return PLACEHOLDER_VALUE;
  }
  
  public int getKind()
  {
    return PLACEHOLDER;
  }
  
  public final String getKindName()
  {
    return "Placeholder";
  }

} // end of ValuePlaceholder
