/*
 * Accepts a value only when it is a literal wrapping a Character.
 */
package alvirio;

public class TypeTesterCharacter extends TypeTester
{
  public boolean isOfType (Value val) {
    return (val instanceof ValueLit) && ((ValueLit) val).getLiteral() instanceof Character;
  }
  
  public String toString() {
    return "TypeTester for Character";
  }
}
