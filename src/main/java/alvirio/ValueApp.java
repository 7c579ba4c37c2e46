package alvirio;

/**
 * Graph representation of the construction (APPLIC fn arg).
 */
public class ValueApp extends Value
{  
  private static String ERROR_MESSAGE = "<< Unreduced applic >>";
  private Node fn;
  private Node arg;
  
  public ValueApp (Node fn, Node arg)
  {
    this.fn = fn;
    this.arg = arg;
  }
  
  public int getKind()
  {
    return APP;
  }
  
  public final Node getFn()
  {
    return fn;
  }
  
  public final Node getArg()
  {
    return arg;
  }
  
  public final String getKindName()
  {
    return "Application";
  }

} // end of ValueApp
