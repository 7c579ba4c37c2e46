package alvirio;

public class ValueError
extends Value
{ 
  private String errorMessage;
  
  public ValueError (String errorMessage)
  {
    this.errorMessage = errorMessage;    
  }
  
  public int getKind()
  {
    return ERROR;
  }

  /**
   * convert a Value to a Bool (i.e. a ValueData)
   */
  public final Object convertToBoolean()
  {
    return this;
  }
  
  public final String getErrorMessage()
  {
    return errorMessage;
  }
  
  public final String getKindName()
  {
    return "Error";
  }
  
} // end of ValueError
