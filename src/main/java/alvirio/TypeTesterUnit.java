/*
 * Accepts only values built by a constructor of the standard unit type, which is looked up once
 * from the program's standard constructors.
 */
package alvirio;

import gui.ModuleGUI;

import syntax.Constructor;
import syntax.DataTypeInfo;
import syntax.GConstructor;

public class TypeTesterUnit extends TypeTester
{
  private final DataTypeInfo dataTypeInfo;
  
  public TypeTesterUnit (ModuleGUI moduleGUI) {
    dataTypeInfo = moduleGUI.getProgramGUI().getStandardConstructors().getUnitDataType();
  }
  
  public boolean isOfType (Value val) {
    if (!(val instanceof ValueData)) return false;
    GConstructor gConstructor = ((ValueData) val).getGConstructor();
    if (!(gConstructor instanceof Constructor)) return false;
    Constructor constructor = (Constructor) gConstructor;    
    // Tuple and other non-Constructor constructors have already been rejected; here the defining
    // module is compared by reference, along with the index.
    return constructor.getModuleGUI()==dataTypeInfo.getModuleGUI() && constructor.getIndex()==dataTypeInfo.getIndex();
  }
  
  public String toString() {
    return "TypeTester for ()";
  }
}
