/*
 * Treats a value as functional when it is a ValueSComb, a ValueOSComb or a ValueGConstructor.
 */
package alvirio;

public class TypeTesterFunction extends TypeTester
{
  public boolean isOfType (Value val) {
    return (val instanceof ValueSComb) || 
           (val instanceof ValueOSComb) ||
           (val instanceof ValueGConstructor);
  }
  
  public String toString() {
    return "TypeTester for functional values";
  }
}
