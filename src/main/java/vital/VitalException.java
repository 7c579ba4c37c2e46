/*
 * Checked exception that carries a message plus a class name; the one-argument constructor records
 * the class name as "-".
 */
package vital;

public class VitalException extends java.lang.Exception
  {
  private String className;

  public VitalException(String className, String message)
    {
    super(message);
    this.className = className;
    }

  public VitalException(String message)
    {
    this("-",message);
    }

  public String getClassName() { return className; }
  } // class VitalException
