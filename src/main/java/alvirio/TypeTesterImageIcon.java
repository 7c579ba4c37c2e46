/*
 * Accepts a value only when it is a literal wrapping a Swing ImageIcon.
 */
package alvirio;

import javax.swing.ImageIcon;

public class TypeTesterImageIcon extends TypeTester
{
  public boolean isOfType (Value val) {
    return (val instanceof ValueLit) && ((ValueLit) val).getLiteral() instanceof ImageIcon;
  }
    
  public String toString() {
      return "TypeTester for ImageIcon";
  }
}
