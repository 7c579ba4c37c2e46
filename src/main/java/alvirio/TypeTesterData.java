/*
 * Tests whether a value was built by a constructor of one particular data type. The type is
 * identified by a DataTypeInfo, either looked up by name in a module or passed in directly. A
 * match needs the same defining module, compared by reference, and the same index.
 */
package alvirio;

import gui.ModuleGUI;

import syntax.Constructor;
import syntax.DataTypeInfo;
import syntax.GConstructor;
import syntax.String2;

public class TypeTesterData extends TypeTester
{
  private final DataTypeInfo dataTypeInfo;
  
  public TypeTesterData (String2 typeConstructorName, ModuleGUI moduleGUI) {
    dataTypeInfo = moduleGUI.extendedDataTypeLookup (typeConstructorName);
    // A failed lookup only posts an error; the field stays null, and isOfType then rejects every
    // value.
    if (dataTypeInfo == null) {
      moduleGUI.postError("Unknown type constructor: " + typeConstructorName);
    }
  }
  
  public TypeTesterData (DataTypeInfo dataTypeInfo) {
    this.dataTypeInfo = dataTypeInfo;
  }
  
  public boolean isOfType (Value val) {
    if (dataTypeInfo == null) return false;
    if (!(val instanceof ValueData)) return false;
    GConstructor gConstructor = ((ValueData) val).getGConstructor();
    if (!(gConstructor instanceof Constructor)) return false;
    Constructor constructor = (Constructor) gConstructor;    
    return constructor.getModuleGUI()==dataTypeInfo.getModuleGUI() && constructor.getIndex()==dataTypeInfo.getIndex();
  }
  
  public String toString() {
    return "TypeTester for : " + dataTypeInfo;
  }
}
