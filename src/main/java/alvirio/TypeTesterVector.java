/*
 * Accepts exactly the values that are ValueVector instances.
 */
package alvirio;

public class TypeTesterVector extends TypeTester
{
  public boolean isOfType (Value val) {
    return val instanceof ValueVector;
  }
  
  public String toString() {
    return "TypeTester for Vector";
  }
}
