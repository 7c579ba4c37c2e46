/*
 * Abstract base for graph values. Each subclass reports a kind code and a kind name, and overrides
 * only the accessors that fit it; the accessors it does not override throw Error.
 */
package alvirio;

import syntax.GConstructor;

public abstract class Value
{
  /**
   * Kind codes returned by getKind; for example ValueLit returns LIT, ValueData returns DATA and
   * ValueError returns ERROR.
   */
  public static final int LIT = 0;
  public static final int DATA = 1;
  public static final int APP = 2;
  public static final int SCOMB = 3;
  public static final int OSCOMB = 4;
  public static final int GCONSTRUCTOR = 5;
  public static final int PROJ = 6;
  public static final int VECTOR = 7;
  public static final int PLACEHOLDER = 8;
  public static final int LINK = 9;
  public static final int ERROR = 10;  
  
  public Value()
  {
  }
  
  public int getArity()
  {
    // The default accessors throw Error, so callers must know the kind first; ValueGConstructor,
    // for example, overrides getArity with its constructor's arity.
    throw new Error ("Value: method getArity() not defined for this type of value: " + this);
  }
  
  public abstract int getKind();
   
  public Object getLiteral()
  {
    throw new Error ("Value: method getLiteral() not defined for this type of value: " + this);
  }
  
  public GConstructor getGConstructor()
  {
    throw new Error ("Value: method getGConstructor() not defined for this type of value: " + this);
  }

  public Instr getInstr()
  {
    throw new Error ("Value: method getInstr() not defined for this type of value: " + this);
  }

  public Node getFn()
  {
    throw new Error ("Value: method getFn() not defined for this type of value: " + this);
  }
  
  public Node getArg()
  {
    throw new Error ("Value: method getArg() not defined for this type of value: " + this);
  }
  
  public Node getNode()
  {
    throw new Error ("Value: method getNode() not defined for this type of value: " + this);
  }
  
  public String getErrorMessage()
  {
    throw new Error ("Value: method getErrorMessage() not defined for this type of value: " + this);
  }

  /**
   * convert a Value to a Bool (i.e. a ValueData)
   */
  public Object convertToBoolean()
  {
    // Unlike the accessors, this default does not throw but returns an error node. ValueData
    // replaces it with its constructor's Boolean, and ValueError returns itself.
    return Node.mkNodeError ("Badly typed: should be Bool");
  }  
    
  public abstract String getKindName();

}
