/*
 * Accepts a value only when it is a literal wrapping a Double.
 */
package alvirio;

public class TypeTesterDouble extends TypeTester
{
  public boolean isOfType (Value val) {
    return (val instanceof ValueLit) && ((ValueLit) val).getLiteral() instanceof Double;
  }
    
  public String toString() {
      return "TypeTester for Double";
  }
}
