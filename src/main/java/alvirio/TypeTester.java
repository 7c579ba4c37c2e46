/*
 * Abstract predicate over Value; each subclass decides isOfType for one kind of value.
 */
package alvirio;

public abstract class TypeTester
{
  public abstract boolean isOfType (Value val);
  public String toString() {
    return "TypeTester";
  }
}
