/*
 * Node wraps one mutable Value and is the unit of the GM graph: factory methods build a node of
 * each value kind, and helpers build Haskell lists from Java lists and strings. Because update
 * overwrites the value in place, every node pointing at this one sees the reduced result. reduce
 * unwinds the application spine on a private stack to weak head normal form. The conversion
 * helpers (toInt, toBoolean, evalNode, evalMaybeNode and others) all reduce first, then inspect
 * the resulting value, and fall back to 0, false or null when its shape does not match.
 */
package alvirio;

import gui.ProgramGUI;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import syntax.Constructor;
import syntax.GConstructor;
import syntax.StandardConstructors;
import syntax.TupleConstructor;

/**
 Objects of type <code>Node</code> represent nodes in the graph of a GM machine.
 */

public class Node {
	
	/**
	 * One shared error value that reduce installs in place of any placeholder it meets, so later
	 * reductions of that node stop at ERROR.
	 */
	private static final ValueError PLACEHOLDER_ERROR = new ValueError("Not a defined value");
	
	/**
	 * Mutable so that reduction can overwrite this node in place; callers holding the node then
	 * see the new value without being told.
	 */
	private Value value;
	
	public Node(Value value) {
		this.value = value;
	}
	
	public final static Node mkNodeLit(Object obj) {
		return new Node(new ValueLit(obj));
	}

	public final static Node mkNodeData(GConstructor gConstructor, Node[] nodes) {
		return new Node(new ValueData(gConstructor, nodes));
	}

	public final static Node mkNodeApp(Node fn, Node arg) {
		return new Node(new ValueApp(fn, arg));
	}

	public final static Node mkNodeSComb(Instr instruction, int arity) {
		return new Node(new ValueSComb(instruction, arity));
	}

	public final static Node mkNodeGConstructor(GConstructor constructor) {
		return new Node(new ValueGConstructor(constructor));
	}

	public final static Node mkNodeVector(Node[] nodes) {
		return new Node(new ValueVector(nodes));
	}

	public final static Node mkNodePlaceHolder() {
		return new Node(ValuePlaceholder.mkValuePlaceholder());
	}

	public final static Node mkNodeLink(Node node) {
		return new Node(new ValueLink(node));
	}

	public final static Node mkNodeError(String message) {
		return new Node(new ValueError(message));
	}
	
	public final static Node mkNodeInt(int i) {
		return Node.mkNodeLit(BigInteger.valueOf(i));
	}
	
	public static Node mkNodeBool(ProgramGUI programGUI, boolean bool) {
		return Node.mkNodeData(programGUI.getStandardConstructors().getBoolean(bool), new Node[0]);
	}

	/**
	 * Builds the list right to left from Nil, so each cons cell's tail already exists; for [a, b]
	 * this gives Cons a (Cons b Nil). Every element must be a Node, and an empty list yields just
	 * Nil.
	 */
	public final static Node mkNodeList(ProgramGUI programGUI, List nodes) {
		int len = nodes.size();
		StandardConstructors stdConstrs = programGUI.getStandardConstructors();
		Constructor constrNil = stdConstrs.getNil();
		Constructor constrCons = stdConstrs.getCons();

		Node node = Node.mkNodeData(constrNil, new Node[0]);
		for (int k = len-1; k >= 0; k--) {
			Node hdNode = (Node)(nodes.get(k));
			Node tlNode = node;
			node = Node.mkNodeData(constrCons, new Node[]{hdNode, tlNode});
		}
		return node;
	}

	/**
	 * Same right-to-left construction as mkNodeList, but every element must be an Integer, which
	 * is wrapped as a BigInteger literal node.
	 */
	public final static Node mkNodeIntList(ProgramGUI programGUI, List ints) {
		int len =  ints.size();
		StandardConstructors stdConstrs = programGUI.getStandardConstructors();
		Constructor constrNil = stdConstrs.getNil();
		Constructor constrCons = stdConstrs.getCons();
		
		Node node = Node.mkNodeData(constrNil, new Node[0]);
		for (int k = len-1; k >= 0; k--) {
			Node hdNode = Node.mkNodeInt(((Integer)(ints.get(k))).intValue());
			Node tlNode = node;
			node = Node.mkNodeData(constrCons, new Node[]{hdNode, tlNode});
		}
		return node;
	}

	/**
	 * Each character becomes a Character literal in a cons cell, so "ab" gives Cons 'a' (Cons 'b'
	 * Nil) and "" gives Nil.
	 */
	public final static Node mkNodeString(ProgramGUI programGUI, String str) {
		int len = str.length();
		StandardConstructors stdConstrs = programGUI.getStandardConstructors();
		Constructor constrNil = stdConstrs.getNil();
		Constructor constrCons = stdConstrs.getCons();
		
		Node node = Node.mkNodeData(constrNil, new Node[0]);
		for (int k = len-1; k >= 0; k--) {
			char c = str.charAt(k);
			Node hdNode = Node.mkNodeLit(new Character(c));
			Node tlNode = node;
			node = Node.mkNodeData(constrCons, new Node[]{hdNode, tlNode});
		}
		return node;
	}

	public final int getArity() {
		return value.getArity();
	}

	public final int getValueKind() {
		return value.getKind();
	}

	public final Object getLiteral() {
		return value.getLiteral();
	}

	public final GConstructor getGConstructor() {
		return value.getGConstructor();
	}

	public final Instr getInstr() {
		return value.getInstr();
	}
	
	public final Value getValue() {
		return value;
	}
	
	public final Node getFn() {
		return value.getFn();
	}
	
	public final Node getArg() {
		return value.getArg();
	}
	
	public final Node getLink() {
		return value.getNode();
	}
	
	/**
	 * An error node returns itself rather than a converted value, so the error travels on to
	 * whoever asked for the boolean.
	 */
	public final Object convertToBoolean() {
		if (value instanceof ValueError) {
			return this;
		} else {
			return value.convertToBoolean();
		}
	}
	
	public final String getErrorMessage() {
		return value.getErrorMessage();
	}
	
	public final void update(Value value) {
		this.value = value;
	}
	
	/**
	 * Takes the other node's Value reference itself, so afterwards both nodes hold the same Value
	 * object; unlike a LINK, no indirection is left behind.
	 */
	public final void update(Node node) {
		this.value = node.getValue();
	}

	/**
	 * Reduces this node to weak head normal form by unwinding its spine on a fresh stack. SCOMB
	 * and OSCOMB run an instruction, GCONSTRUCTOR builds a data value, PLACEHOLDER becomes an error
	 * and LINK is a link to follow.
	 */
	public void reduce(ProgramGUI programGUI) {
		// If the node is already in WHNF, there is no need to do anything else.
		switch (getValueKind()) {
		case Value.LIT:
		case Value.DATA:
		case Value.VECTOR:
		case Value.ERROR:
			return;
		}
		
		// A fresh stack per call means a nested reduce, such as the OSCOMB argument below, cannot
		// disturb this unwinding.
		GMStack stack = new GMStack();
		stack.push(this);
		
		while (true) {
			Node top = stack.getTopNode();
			
			int kind = top.getValueKind();
			switch (kind) {
			case Value.LIT:
			case Value.DATA:
			case Value.VECTOR:
			case Value.ERROR:
				// If the top of the stack is in WHNF there is nothing more to do
				return;
			case Value.APP:
				// Unwind the spine of the term
				stack.push(top.getFn());
				break;
			case Value.SCOMB:
			case Value.OSCOMB:
				{
					int arity = top.getArity();
					// Check that there are enough argument
					if (stack.size() <= arity) {
						// Not enough arguments
						return;
					}
					// Rearrange the stack to allow access to arguments by offset
					stack.rearrange(arity);
					Instr instruction;
					if (kind == Value.SCOMB) {
						instruction = top.getInstr();
					} else {
						// Dynamically find the correct instruction to execute
						ValueOSComb valO = (ValueOSComb)top.getValue();
						Node argNode = stack.getTopNode();
						// The overloaded combinator chooses its instruction from the argument's
						// evaluated form, so the top node is reduced before lookupInstr sees it.
						argNode.reduce(programGUI);
						instruction = valO.lookupInstr(argNode);
					}
					// Create the new root
					Node root = instruction.execute(programGUI, stack);
					// Remove the arguments from the stack
					stack.strip(arity);
					// Place the new root on the stack
					stack.getTopNode().update(root);
				}
				break;
			case Value.GCONSTRUCTOR:
				{
					int arity = top.getArity();
					// Check that there are enough argument
					if (stack.size() <= arity) {
						// Not enough arguments
						return;
					}
					// Rearrange the stack to allow access to arguments by offset
					stack.rearrange(arity);
					GConstructor gcon = top.getGConstructor();
					// Create the new root
					Node[] nodes = new Node[arity];
					// Fields are read by offset after rearrange. A zero-arity constructor passes
					// the size check with one entry, builds an empty field array and replaces the
					// top with the bare data value.
					for (int k = 0; k < arity; k++) {
						nodes[k] = stack.getNode(k);
					}
					Node root = Node.mkNodeData(gcon, nodes);
					// Remove the arguments from the stack
					stack.strip(arity);
					// Place the new root on the stack
					stack.getTopNode().update(root);
				}
				break;
			case Value.PLACEHOLDER:
				// Placeholder for a value that was never defined
				programGUI.postError("Underdefined variable encountered");
				// The error is posted once; replacing the placeholder with the shared error value
				// keeps later visits from posting it again.
				top.update(Node.PLACEHOLDER_ERROR);
				return;
			case Value.LINK:
				// Follow the link
				top.update(top.getLink());
				break;
			default:
				throw new Error("Node: unknown kind of value: "+kind);
			}
		}
	}
	
	/**
	 * Any result other than a BigInteger literal, errors included, gives 0. intValue keeps only
	 * the low 32 bits, so 2^32+5 becomes 5.
	 */
	public final int toInt(ProgramGUI programGUI) {
		reduce(programGUI);
		Value value = getValue();
		if (value instanceof ValueLit) {
			Object obj = ((ValueLit)value).getLiteral();
			if (obj instanceof BigInteger) {
				return ((BigInteger)obj).intValue();
			}
		}
		return 0;
	}
	
	public final long toLong(ProgramGUI programGUI) {
		reduce(programGUI);
		Value value = getValue();
		if (value instanceof ValueLit) {
			Object obj = ((ValueLit)value).getLiteral();
			if (obj instanceof BigInteger) {
				return ((BigInteger)obj).longValue();
			}
		}
		return 0;
	}
	
	/**
	 * Gives false unless the reduced value is data whose constructor reports a boolean meaning.
	 */
	public final boolean toBoolean(ProgramGUI programGUI) {
		reduce(programGUI);
		Value value = getValue();
		if (value instanceof ValueData) {
			GConstructor constr = ((ValueData)value).getGConstructor();
			Boolean ans = constr.convertToBoolean();
			if (ans != null) {
				return ans.booleanValue();
			}
		}
		return false;
	}
	
	public final String getString(ProgramGUI programGUI) {
		return (new ListValueIterator(this, programGUI)).getString();
	}
	
	public static final class NodeData {
		public final int constructorIndex;
		public final int arity;
		public final String name;
		public final String datatypeName;
		public final Node[] fields;
		
		private NodeData(int constructorIndex, int arity, String name,
				String datatypeName, Node[] fields) {
			this.constructorIndex = constructorIndex;
			this.arity = arity;
			this.name = name;
			this.datatypeName = datatypeName;
			this.fields = fields;
		}
	}
	
	/**
	 * Returns null when the reduced value is not data. datatypeName is null for constructors that
	 * are not a Constructor, such as tuple constructors.
	 */
	public final NodeData evalNode(ProgramGUI programGUI) {
		reduce(programGUI);
		Value value = getValue();
		if (value instanceof ValueData) {
			ValueData vData = (ValueData)value;
			GConstructor gConstr = vData.getGConstructor();
			int constructorIndex = gConstr.getConstructorIndex();
			int arity = gConstr.getArity();
			String name = gConstr.getDisplayName();
			Node[] fields = vData.getFields();
			String datatypeName;
			if (gConstr instanceof Constructor) {
				datatypeName = ((Constructor)gConstr).getDatatypeName();
			} else {
				datatypeName = null;
			}
			return new NodeData(constructorIndex, arity, name, datatypeName, fields);
		} else {
			return null;
		}
	}
	
	public final Node[] evalNodeTuple(ProgramGUI programGUI) {
		reduce(programGUI);
		Value value = getValue();
		if (value instanceof ValueData) {
			ValueData vData = (ValueData)value;
			GConstructor gConstr = vData.getGConstructor();
			if (gConstr instanceof TupleConstructor) {
				return vData.getFields();
			}
		}
		return null;
	}
	
	public static final class NodeMaybe {
		public final Node nodeJust;
		
		private NodeMaybe(Node nodeJust) {
			this.nodeJust = nodeJust;
		}

		public Node getNodeJust() {
			return nodeJust;
		}
	}
	
	/**
	 * A single instance stands for every Nothing result; its nodeJust is null.
	 */
	final static NodeMaybe NOTHING = new NodeMaybe(null);
	
	/**
	 * Has three outcomes: a new NodeMaybe holding field 0 for a Just, the shared NOTHING for a
	 * Nothing, and null when the value is not a Maybe at all.
	 */
	public final NodeMaybe evalMaybeNode(ProgramGUI programGUI) {
		StandardConstructors stdConstrs = programGUI.getStandardConstructors();
		reduce(programGUI);
		Value value = getValue();
		if (value instanceof ValueData) {
			ValueData vData = (ValueData)value;
			GConstructor gConstr = vData.getGConstructor();
			if (gConstr instanceof Constructor) {
				Boolean isJust = stdConstrs.checkMaybe((Constructor)gConstr);
				if (isJust != null) {
					if (isJust.booleanValue()) {
						Node node = vData.getFields()[0];
						return new NodeMaybe(node);
					} else {
						return Node.NOTHING;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * k starts at 1 and the loop stops when it reaches 1000, so at most 999 elements are collected
	 * and any longer list is cut off silently. Elements are stored as the iterator returns them.
	 */
	public final ArrayList evalNodeList(ProgramGUI programGUI) {
		ListValueIterator iterator = new ListValueIterator(this, programGUI);
		ArrayList nodeList = new ArrayList();
		int k = 1;
		while (iterator.hasNext() && k < 1000) {
			nodeList.add(iterator.next());
			k++;
		}
		return nodeList;
	}

}
