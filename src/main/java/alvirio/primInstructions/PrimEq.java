package alvirio.primInstructions;

import alvirio.GMStack;
import alvirio.InstrPrim;
import alvirio.Node;
import alvirio.Value;
import alvirio.ValueData;
import alvirio.ValueError;
import alvirio.ValueLit;

import gui.ProgramGUI;

import java.math.BigInteger;

/**
 * This primitive should act like the == operator.
 * Literals are equal when they are of the same type and value. Data values
 * are equal when their constructors are the same and their fields are
 * equal, so it also compares lists, strings, tuples and Maybe values.
 * 
 
 */

public class PrimEq extends InstrPrim {
    public final int getArity() {
	return 2;
    }

    public final String getName() {
	return "primEq";
    }

    public final Node execute (ProgramGUI g, GMStack stack) {
	Object b = equal (g, stack.getNode (0), stack.getNode (1));
	if (b instanceof Node)
	    return (Node) b;
	return g.getNodeBool (((Boolean) b).booleanValue());
    }

    /**
     * Gives a Boolean, or an error node: the first error value met, or a type error.
     * Fields are compared from left to right and the comparison stops at the first difference,
     * so only as much of the values is evaluated as is needed.
     */
    private Object equal (ProgramGUI g, Node n0, Node n1) {
	// The last field is compared by looping rather than by recursion, so a long list does not
	// deepen the Java stack.
	while (true) {
	    n0.reduce (g);
	    n1.reduce (g);
	    Value v0 = n0.getValue();
	    Value v1 = n1.getValue();
	    if (v0 instanceof ValueError)
		return n0;
	    if (v1 instanceof ValueError)
		return n1;
	    if (v0 instanceof ValueLit && v1 instanceof ValueLit) {
		Object o0 = v0.getLiteral();
		Object o1 = v1.getLiteral();
		// Two Doubles compare by value, so NaN is not equal to itself.
		if (o0 instanceof Double && o1 instanceof Double)
		    return Boolean.valueOf (((Double) o0).doubleValue() == ((Double) o1).doubleValue());
		if ((o0 instanceof BigInteger && o1 instanceof BigInteger) ||
		    (o0 instanceof Character && o1 instanceof Character))
		    return Boolean.valueOf (o0.equals (o1));
		return Node.mkNodeError ("Type error in application of primEq");
	    }
	    if (! (v0 instanceof ValueData && v1 instanceof ValueData))
		return Node.mkNodeError ("Type error in application of primEq");
	    if (! v0.getGConstructor().compare (v1.getGConstructor()))
		return Boolean.FALSE;
	    Node[] fields0 = ((ValueData) v0).getFields();
	    Node[] fields1 = ((ValueData) v1).getFields();
	    int last = fields0.length - 1;
	    if (last < 0)
		return Boolean.TRUE;
	    for (int k = 0; k < last; k++) {
		Object b = equal (g, fields0 [k], fields1 [k]);
		if (! Boolean.TRUE.equals (b))
		    return b;
	    }
	    n0 = fields0 [last];
	    n1 = fields1 [last];
	}
    }
}
