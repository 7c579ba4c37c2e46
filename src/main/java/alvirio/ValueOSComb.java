package alvirio;

import java.util.ArrayList;
import java.util.List;

import gui.ModuleGUI;

import vital.VitalException;

/**
 * Graph representation of an overloaded supercombinator (a class method). Its code is chosen
 * at each application from the value of the first argument, by the TypeTesters of the
 * instances; the class default is used when no instance fits.
 */
public class ValueOSComb extends Value
{
  /**
   * Fixed by the first default or instance; every later one must have the same arity.
   */
  private int arity;
  /**
   * testers.get(k) selects instrs.get(k), inserted by modules.get(k). A module's instances last
   * until its tables are built again (removeInstances); the lists are scanned from the end: the
   * newest instance wins.
   */
  private List testers = new ArrayList();
  private List instrs = new ArrayList();
  private List modules = new ArrayList();
  private Instr defaultInstr = null;
  
  public ValueOSComb (int arity)
  {
    this.arity = arity;
  }
  
  public int getKind()
  {
    return OSCOMB;
  }
  
  public final int getArity()
  {
    return arity;
  }
  
  public void insert (ModuleGUI module, TypeTester typeTester, int arity, Instr code) throws VitalException
  {
    if (arity != this.arity)
      throw new VitalException ("Instance method for " + typeTester + " has arity " + arity
                                + ", but the class method has arity " + this.arity);
    testers.add (typeTester);
    instrs.add (code);
    modules.add (module);
    module.addInstanceComb (this);
  }
  
  /**
   * Drops the instances that module inserted.
   */
  public void removeInstances (ModuleGUI module)
  {
    for (int k = modules.size() - 1; k >= 0; k--)
    {
      if (modules.get(k) == module)
      {
        testers.remove(k);
        instrs.remove(k);
        modules.remove(k);
      }
    }
  }
  
  public void insertDefault (int arity, Instr code) throws VitalException
  {
    if (arity != this.arity)
      throw new VitalException ("Default method has arity " + arity
                                + ", but the class method has arity " + this.arity);
    defaultInstr = code;
  }
  
  /**
   * The instruction of the newest instance whose tester accepts the value, or null.
   */
  private Instr findInstance (Value value)
  {
    for (int k = testers.size() - 1; k >= 0; k--)
    {
      if (((TypeTester) testers.get(k)).isOfType (value))
        return (Instr) instrs.get(k);
    }
    return null;
  }
  
  /**
   * arg is the first argument, already reduced. An error argument is passed through as the
   * result (argument 0 of the rearranged stack).
   */
  public Instr lookupInstr (Node arg)
  {
    Value value = arg.getValue();
    if (value instanceof ValueError) return new InstrArg (0);
    Instr instr = findInstance (value);
    if (instr != null) return instr;
    if (defaultInstr != null) return defaultInstr;
    return new InstrError ("No instance of overloaded function for value of kind " + value.getKindName());
  }
  
  /**
   * Whether an instance (not the default) fits the value of node, which must be reduced.
   */
  public boolean check (Node node)
  {
    return findInstance (node.getValue()) != null;
  }
  
  public final String getKindName()
  {
    return "Overloaded supercombinator";
  }

} // end of ValueOSComb
