/*
 * Immutable record that pairs a global operator's fixity and precedence with the instruction that
 * implements it and with its qualified name; toString lists all three.
 */
package syntax;

import alvirio.Instr;

/** Class <tt>Operator</tt>
 *  represents an operator used to implement a global operator symbol.  
 *  
 */
public class Operator {

  private final FixPrec fixPrec;
  private final Instr instr;
  private final String2 qName;

  public Operator(FixPrec fixPrec, Instr instr, String2 qName) { this.fixPrec = fixPrec; this.instr = instr; this.qName = qName; }

  public final FixPrec getFixPrec() { return fixPrec; }
  public final Instr getInstr() { return instr; }
  public final String2 getQName() { return qName; }

  public final String toString() { return "Operator: fixPrec is: " + fixPrec + ", instr is: " + instr + ", qName is: " + qName; }

}
