package alvirio;

/**
 * Graph representation of a supercombinator: the code of a function and the number of
 * arguments it takes. Arity 0 is a constant (CAF), computed once and then updated in place.
 */
public class ValueSComb extends Value
{
  private Instr instr;
  private int arity;
  
  public ValueSComb (Instr instr, int arity)
  {
    this.instr = instr;
    this.arity = arity;
  }
  
  public int getKind()
  {
    return SCOMB;
  }
  
  public final int getArity()
  {
    return arity;
  }
  
  public final Instr getInstr()
  {
    return instr;
  }
  
  public final String getKindName()
  {
    return "Supercombinator";
  }

} // end of ValueSComb
