package alvirio;

import static org.junit.jupiter.api.Assertions.*;

import gui.ItemTestCase;

import java.awt.event.InputEvent;

import org.junit.jupiter.api.Test;

import vital.TestVital;

/**
 * The evaluator's jobs as a user meets them: items typed into a module, evaluated with the
 * Prelude, and read back as the Copy command writes them (Unparser). Then the rules of class
 * method dispatch (ValueOSComb) that the Prelude and user instances rest on.
 */
class EvalJobsTest extends ItemTestCase {

  @Test
  void integerArithmetic() throws Exception {
    assertEquals("(3, -2, 3, -1, 100000000000000000000)",
        eval("(quot 17 5, rem (-17) 5, abs (-3), signum (-3), 10000000000 * 10000000000)"));
    assertEquals("", TestVital.errors(v));
  }

  @Test
  void floatingArithmetic() throws Exception {
    assertEquals("(4.0, 3.5, 1.0, -1.0, 1.5707963267948966, 0.7853981633974483, 2.5)",
        eval("(sqrt 16.0, 7.0 / 2.0, exp 0.0, signum (-0.5), atan2 1.0 0.0, atan 1.0, abs (-2.5))"));
    // truncate toward zero, round half to even, ceiling up, floor down
    assertEquals("(-2, 2, 4, 3, -3)",
        eval("(truncate (-2.5), round 2.5, round 3.5, ceiling 2.1, floor (-2.1))"));
    assertEquals("(error \"Error: PrimTruncate: argument is not a finite number\")",
        eval("truncate (0.0 / 0.0)"));
  }

  @Test
  void comparison() throws Exception {
    assertEquals("(True, True, False, True)",
        eval("(3 > 2, 'a' <= 'b', 2.0 >= 3.0, 2.5 > 1.0)"));
    // == compares literals, and data values constructor by constructor, fields in turn
    assertEquals("(True, False, False, True, True, False)",
        eval("(\"ab\" == \"ab\", \"ab\" == \"ac\", [1] == [1, 2], (1, 'a') == (1, 'a'), Just 3 == Just 3, 0.0 / 0.0 == 0.0 / 0.0)"));
    // an Int against a Double is a type error; an error operand passes through
    assertEquals("((error \"Type error in application of primEq\"), (error \"boom\"))",
        eval("(1 == 1.0, error \"boom\" == 1)"));
  }

  @Test
  void quotAndRemByZeroGiveAnErrorValue() throws Exception {
    assertEquals("((error \"Error: PrimQuotInt: division by zero\"), (error \"Error: PrimRemInt: division by zero\"))",
        eval("(quot 1 0, rem 5 0)"));
    // nothing was posted
    assertEquals("", TestVital.errors(v));
  }

  @Test
  void enumStepsOverCharAndInt() throws Exception {
    assertEquals("('b', 'a', 11, 9, 'B', 97, 66)",
        eval("(succ 'a', pred 'b', succ 10, pred 10, toEnum 'a' 66, fromEnum 'a', toEnum 0 66)"));
    assertEquals("((error \"Error: PrimChr: argument out of range\"), (error \"Error: PrimPred: no predecessor\"))",
        eval("(chr 65536, pred (chr 0))"));
  }

  @Test
  void enumStepsOverADataType() throws Exception {
    done("data T = A | B | C", "");
    assertEquals("(B, B, 1, C)",
        eval("(succ A, pred C, fromEnum B, toEnum A 2)"));
    // no step past either end, and only constructors without fields
    assertEquals("((error \"Error: PrimSucc: no successor\"), (error \"Error: PrimPred: no predecessor\"), "
        + "(error \"Error: PrimToEnum: argument out of range\"), (error \"Type error in application of primSucc\"))",
        eval("(succ C, pred A, toEnum A 3, succ (Just 1))"));
    assertEquals("", TestVital.errors(v));
  }

  @Test
  void boolIsEnumerable() throws Exception {
    assertEquals("(True, False, True, [False, True], (error \"Error: PrimSucc: no successor\"))",
        eval("(succ False, pred True, toEnum False 1, [False .. True], succ True)"));
  }

  @Test
  void openSequencesEndAtTheLastConstructor() throws Exception {
    done("data Day = Mon | Tue | Wed", "");
    assertEquals("([Tue, Wed], [Mon, Wed], [Wed, Tue, Mon])",
        eval("([Tue ..], [Mon, Wed ..], [Wed, Tue ..])"));
  }

  @Test
  void vectors() throws Exception {
    done("v = primListVector 3 [10, 20, 30]", "");
    assertEquals("(error \"Out of bounds indexing error\")", eval("primIndex v 3"));
    assertEquals("(error \"Out of bounds indexing error\")", eval("primUpdate v (-1) 0"));
    assertEquals("(error \"Error: negative size for a vector\")", eval("primListVector (-1) [1]"));
    // update makes a new vector; the old one keeps its elements
    done("w = primUpdate v 1 99", "");
    assertEquals("([10, 20, 30], [10, 99, 30], 3, 99)",
        eval("(primElems v, primElems w, primSize w, primIndex w 1)"));
    assertEquals("(error \"Type error: Vector value expected\")", eval("primSize [1]"));
  }

  // Class methods

  @Test
  void instanceBeatsDefaultAndErrorsPassThrough() throws Exception {
    done("class C a where { m :: a -> Int ; m x = 0 }", "");
    done("instance C Int where { m x = 1 }", "");
    assertEquals("(1, 0, (error \"Error: PrimQuotInt: division by zero\"))",
        eval("(m 5, m 'c', m (quot 1 0))"));
  }

  @Test
  void laterInstanceWins() throws Exception {
    // user instances go into the Prelude's show, again at each recompilation
    done("instance Show Int where { show x = \"one\" }", "");
    done("instance Show Int where { show x = \"two\" }", "");
    assertEquals("['t', 'w', 'o']", eval("show 5"));
    // the Prelude's instance for another type still holds
    assertEquals("['2', '.', '5']", eval("show 2.5"));
  }

  @Test
  void deletedInstanceIsDroppedAndUndoBringsItBack() throws Exception {
    done("data T = A | B", "");
    done("instance Show T where { show x = \"tee\" }", "");
    done("show A ++ show B", "");
    click(52, 102, InputEvent.BUTTON1_MASK, 1);
    TestVital.edt(() -> pg.deleteButtonAction());
    assertEquals("<value><value>", last());
    TestVital.edt(() -> pg.undoCommand());
    assertEquals("teetee", last());
  }

  // the value of the last item, read as a String
  String last() throws Exception {
    java.util.List l = m.getItemList();
    Node n = node((gui.ItemGUI) l.get(l.size() - 1));
    String[] s = new String[1];
    TestVital.edt(() -> s[0] = n.getString(pg));
    return s[0];
  }

  @Test
  void noInstanceAndNoDefaultGiveAnErrorValue() throws Exception {
    done("class D a where { n :: a -> Int }", "");
    done("instance D Char where { n x = 1 }", "");
    assertEquals("(1, (error \"No instance of overloaded function for value of kind Literal\"))",
        eval("(n 'c', n 5)"));
    assertEquals("", TestVital.errors(v));
  }

  @Test
  void instanceOfAnotherArityIsRefused() throws Exception {
    done("class C a where { m :: a -> Int ; m x = 0 }", "");
    done("instance C Char where { m x y = 3 }", "");
    assertTrue(TestVital.errors(v).contains("has arity 2, but the class method has arity 1"),
        TestVital.errors(v));
    assertEquals("0", eval("m 'c'"));
  }
}
