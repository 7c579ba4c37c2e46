/*
 * Accepts a value only when it is a literal whose wrapped object is a BigInteger.
 */
package alvirio;

import java.math.BigInteger;

public class TypeTesterBigInteger extends TypeTester
{
  public boolean isOfType (Value val) {
    return (val instanceof ValueLit) && ((ValueLit) val).getLiteral() instanceof BigInteger;
  }
  
  public String toString() {
    return "TypeTester for BigInteger";
  }
}
