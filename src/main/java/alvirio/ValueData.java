package alvirio;

import syntax.GConstructor;

/**
 * Value representing a data construction.  
 * Either a constant constructor (when arity = 0) or a 
 * constructor applied to a list of argument nodes.
 */
public class ValueData extends Value {
  
  final private GConstructor  gConstructor;
  final private int  constructorIndex; // constructor index within its type definition
  final private String constructorDisplayName;
  final private int  arity;
  /**
   * The fields are stored as given, without being copied or evaluated.
   */
  final private Node[] fields; // argument nodes, not yet whnf-ed
  
  public ValueData (GConstructor gConstructor, Node[] fields)
  {
    this.gConstructor = gConstructor;
    this.fields = fields;
    // The index, display name and arity are read from the constructor once and cached here.
    this.constructorIndex = gConstructor.getConstructorIndex();
    this.constructorDisplayName = gConstructor.getDisplayName();
    this.arity = gConstructor.getArity();
  }
  
  public int getKind(){
    return DATA;
  }
  
  public final GConstructor getGConstructor(){
    return gConstructor;
  }
  
  public final Node[] getFields(){
    return fields;
  }
  
  /**
   * convert a Value to a Bool (i.e. a ValueData)
   */
  public final Object convertToBoolean()
  {
    // the conversion yields null if gConstructor is not of type Bool
    Boolean b = gConstructor.convertToBoolean();
    if (b == null) return Node.mkNodeError ("A Bool value is required");
    return b;
  }
  
  public final String getKindName()
  {
    return "Data constructor";
  }

} // end of ValueData
