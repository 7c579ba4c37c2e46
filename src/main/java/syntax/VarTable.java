package syntax;

import alvirio.Node;

import gui.ModuleGUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** This class handles the "name" table which is the central
 *  lookup table which maps from variable names (Strings) to
 *  the actual run-time objects.
 *
 *  The contents of the table is of the form (name, node),
 *  where name is a valid Haskell identifier, or operator, and
 *  node is the corresponding run-time object.
 *
 *  There is one VarTable instance per ModuleGUI.
 */
public class VarTable {

    /** The ModuleGUI to which this VarTable belongs. */
    private ModuleGUI moduleGUI;

    /** The first component of the contents of the table. */
    private List names;
    /** The second component of the contents of the table. */
    private List nodes;


    /** Creates a new VarTable, and initialises it (sets it empty).
     * @param moduleGUI  The ModuleGUI.
     */
    public VarTable(ModuleGUI moduleGUI) {
        this.moduleGUI = moduleGUI;
        // names and nodes are parallel lists: index i of each forms one entry, so every change
        // touches both.
        names = new ArrayList();
        nodes = new ArrayList();
    }


    /** Clear all of the enties from the name table. */
    public void clear() {
        names.clear();
        nodes.clear();
    }


    /** Inserts an empty node at the end of the name table, unless the name is already present.
     * @param name  the node's name
     * @return  the index of the name.
     */
    public int insert(String name) {
        // Deduplicating insert: an existing name keeps its index and node. Otherwise a placeholder
        // node is added and its index returned, e.g. 3 when the table already held three names.
        int index = lookup(name);
        if (index == -1) { // if the varName is NOT in the table, then insert
            Node node = Node.mkNodePlaceHolder();
            names.add(name);
            nodes.add(node);
            index = names.size() - 1;
        }
        return index;
    }


    /** Inserts a new line at the end of the name table.
     * @param name  the name
     * @param node  the node.
     */
    public void insert(String name, Node node) {
        // Appends even if the name exists; lookup then returns the earlier entry, so this one is
        // never found by name.
        names.add(name);
        nodes.add(node);
    }


    /** Looks up the node with a given name in the name table.
     * @param name  the name denoting the node.
     * @return  the index of the node.
     */
    public int lookup(String name) {
        // Compares with equals, unlike TypeClassTable.lookup; returns -1 when absent.
        return names.indexOf(name);
    }


    /** Given the index, return the node at the corresponding position in the table.
     * @param index  the index.
     * @return  the node.
     */
    public Node getNode(int index) {
        // Passing -1 from a failed lookup throws IndexOutOfBoundsException.
        return (Node) nodes.get(index);
    }


    /** Generate a string representation of the name table.
     * @return  the name table as a string.
     */
    public String toString() {
        // Lists names only, each followed by two spaces; nodes are not printed.
        String s = "Contents of name table (";
        Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
                String name = (String) iterator.next();
                s += name + "  ";
        }
        return s + ")";
    }
}
