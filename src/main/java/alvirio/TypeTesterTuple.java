/*
 * Accepts data values built by a tuple constructor of one fixed arity, so a tester for arity 2
 * rejects a triple.
 */
package alvirio;

import syntax.GConstructor;
import syntax.TupleConstructor;

public class TypeTesterTuple extends TypeTester
{
  
  private final int arity;
  
  public TypeTesterTuple (int arity) {
    this.arity = arity;
  }
  
  public boolean isOfType (Value val) {
    if (!(val instanceof ValueData)) return false;
    GConstructor c = ((ValueData) val).getGConstructor();
    if (!(c instanceof TupleConstructor)) return false;
    return c.getArity() == arity;
  }

  public String toString() {
    return "TypeTester for tuple of arity " + arity;
  }

}
