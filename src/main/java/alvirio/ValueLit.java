package alvirio;

/**
 * Graph representation of a literal value.
 */
public final class ValueLit
extends Value
{
  /**
   * The testers check for BigInteger, Character, Double and ImageIcon payloads.
   */
  private Object literal;
  
  public ValueLit (Object literal)
  {
    this.literal = literal;
  }
  
  public int getKind()
  {
    return LIT;
  }
  
  public Object getLiteral()
  {
    return literal;
  }
  
  public final String getKindName()
  {
    return "Literal";
  } 
  
} // end of ValueLit
