package alvirio;

import gui.ProgramGUI;

import java.math.BigInteger;
import java.util.SortedSet;

import javax.swing.ImageIcon;

/**
 * Implement a primitive function.
 * The real work sits in the implementation of the execute(...) method.
 * @see #getBigIntegerArg getBigIntegerArg
 * @see #getCharArg getCharArg
 * @see #getDoubleArg getDoubleArg
 * @see #getArg getArg
 * @see #getDataArg getDataArg
 */

public abstract class InstrPrim extends Instr {
	
	// Interface:
    public abstract int getArity(); // The arity of the primitive function.
    public abstract String getName(); // The name of the primitive function.

    /**
     * Subclasses read their arguments by index from the top of the stack, through the helpers
     * below.
     */
    public abstract Node execute(ProgramGUI programGUI, GMStack gmStack);

    /**
     * Both are no-ops, so argument indices used in execute are never remapped.
     */
    public void gatherFreeVars(int ground, int shift, SortedSet vars) {}
    public void mapVars(int[] map)                  {}
    
    /**
     * Collect and check a Character argument.
     * <p>Returns the Character, the node itself for value kind ERROR, or an error node otherwise.
     */
    public Object getCharArg(ProgramGUI programGUI, GMStack gmStack, int argIdx) {
        Node node = gmStack.getNode(argIdx);
        // The stack node is reduced before its kind is checked.
        node.reduce(programGUI);
        switch (node.getValueKind()) {
            case Value.LIT:
                Object arg = node.getLiteral();
                if (arg instanceof Character)
                    return arg;
                else
                    return Node.mkNodeError("Type error");
            // ERROR is passed back as the node itself, so callers must test for a Node before
            // casting to the literal type.
            case Value.ERROR:
                return node;
            default:
                return Node.mkNodeError("Type error");
        }
    }
    /**
     * Same contract as getCharArg: a BigInteger, the node for kind ERROR, or an error node.
     */
    public Object getBigIntegerArg(ProgramGUI programGUI, GMStack gmStack, int argIdx) {
        Node node = gmStack.getNode(argIdx);
        node.reduce(programGUI);
        switch (node.getValueKind()) {
            case Value.LIT:
                Object arg = node.getLiteral();
                if (arg instanceof BigInteger)
                    return arg;
                else
                    return Node.mkNodeError("Type error");
            case Value.ERROR:
                return node;
            default:
                return Node.mkNodeError("Type error");
        }
   }
    /**
     * Same contract as getCharArg, for Double literals.
     */
    public Object getDoubleArg(ProgramGUI programGUI, GMStack gmStack, int argIdx) {
        Node node = gmStack.getNode(argIdx);
        node.reduce(programGUI);
        switch (node.getValueKind()) {
            case Value.LIT:
                Object arg = node.getLiteral();
                if (arg instanceof Double)
                    return arg;
                else
                    return Node.mkNodeError("Type error");
            case Value.ERROR:
                return node;
            default:
                return Node.mkNodeError("Type error");
        }
    }
    /**
     * Same contract as getCharArg, for ImageIcon literals.
     */
    public Object getImageIconArg(ProgramGUI programGUI, GMStack gmStack, int argIdx) {
        Node node = gmStack.getNode(argIdx);
        node.reduce(programGUI);
        switch (node.getValueKind()) {
            case Value.LIT:
                Object arg = node.getLiteral();
                if (arg instanceof ImageIcon)
                    return arg;
                else
                    return Node.mkNodeError("Type error");
            case Value.ERROR:
                return node;
            default:
                return Node.mkNodeError("Type error");
        }
    }

    /**
     * Collect a literal argument of any of the supported kinds
     * (BigInteger, Character, Double, ImageIcon).
     */
    public Object getArg(ProgramGUI programGUI, GMStack gmStack, int argIdx) {
        Node node = gmStack.getNode(argIdx);
        node.reduce(programGUI);
        switch (node.getValueKind()) {
            case Value.LIT:
                // Any literal outside these four types is a type error.
                Object arg = node.getLiteral();
                if (arg instanceof BigInteger || arg instanceof Character || arg instanceof Double || arg instanceof ImageIcon)
                	return arg;
                else
                    return Node.mkNodeError("Type error");
            case Value.ERROR:
                return node;
            default:
                return Node.mkNodeError("Type error");
        }
    }

    /**
     * Collect a constructed value.
     */

    public Object getDataArg(ProgramGUI programGUI, GMStack gmStack, int argIdx) {
        Node node = gmStack.getNode(argIdx);
        node.reduce(programGUI);
        switch (node.getValueKind()) {
            case Value.DATA:
                // DATA is not returned as is; the value comes from evalNode.
                return node.evalNode(programGUI);
            case Value.ERROR:
                return node;
            default:
                return Node.mkNodeError("Type error");
        }
    }

    /**
     * Always returns a Node: the argument for kinds VECTOR and ERROR, otherwise an error node.
     */
    public Node getVectorArg(ProgramGUI programGUI, GMStack gmStack, int argIdx) {
        Node node = gmStack.getNode(argIdx);
        node.reduce(programGUI);
        switch (node.getValueKind()) {
            case Value.VECTOR:
            	return node;
            case Value.ERROR:
                return node;
            default:
            	return Node.mkNodeError("Type error: Vector value expected");
        }
    }
    
    public String toString() {
        return "[" + getName() + "]";
    }
}
