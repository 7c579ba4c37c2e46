package alvirio;

import gui.ItemGUI;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import style.BoxSpec;

/**
 * A Locator finds the node displayed at a search point during a traversal
 * of the items, and then tracks the path leading to it.
 */
public class Locator
{
    public static final int INACTIVE = 0;
    public static final int SEARCH   = 1;
    public static final int FOUND    = 2;
    public static final int TRACK    = 3;

    private int           mode; // An integer in (INACTIVE, SEARCH, FOUND, TRACK)

    private Point         searchPoint;    // The searched point (y is downward)
    private ItemGUI     itemGUI;        // The reference item.

    private List<Integer> path = new ArrayList(); // The path giving the location of the selected item.

    /**
     * The depth below the reference item while tracking; it is -1 at the item itself.
     */
    private int           level;

    private boolean       matchedItemGUI;  // True when the current processed item is the reference item.
    private int           matchedLevel;   // While in TRACK mode, the last path level known to be matched.
    private Node        selectedNode;   // The node focused by the Locator.
    private String        callerName;     // The name of the caller associated to the selected node, in case of rectangular search.

    /* Usage:

    1. Request the start of a search.
       Supply the searchPoint through setSearchMode(searchPoint).

    2. Traverse the items, which push and pop path indices and check their locations.

    3. End the traversal: a found location is then tracked.

    */

    private Locator() {
        // Can be obtained only through the make() static method ...
    }

    public static Locator make() {
        return new Locator();
    }

    /**
     * The path is kept until the next search traversal clears it.
     */
    public void setInactiveMode() {
        mode         = INACTIVE;
        selectedNode = null;
    }

    public void setSearchMode(Point searchPoint) {
        this.searchPoint = searchPoint;
        mode             = SEARCH;
    }

    /**
     * In SEARCH mode each traversal rebuilds the path from empty; in TRACK mode only the item
     * match is reset.
     */
    public void startTraversal() {
        switch(mode) {
            case INACTIVE:
                return;
            case SEARCH:
                path.clear();
                selectedNode = null;
                break;
            case FOUND:
                // check() turns SEARCH into FOUND during a traversal, so endTraversal must run
                // before the next traversal starts.
                throw new Error("Locator: should never start in FOUND mode");
            case TRACK:
                matchedItemGUI = false;
                return;
            default:
                return;
        }
    }

    public void endTraversal() {
        switch(mode) {
            case INACTIVE:
                return;
            case SEARCH:
                // Not found:
                mode = INACTIVE;
                return;
            case FOUND:
                // Found an address: track it.
                mode = TRACK;
                return;
            case TRACK:
                return;
            default:
                return;
        }
    }

    public void setItemGUI(ItemGUI itemGUI) {
        switch(mode) {
            case INACTIVE:
                return;
            case SEARCH:
                // Each item overwrites the reference; FOUND ignores later items, so the item
                // current when check matched remains the reference.
                this.itemGUI = itemGUI;
                break;
            case FOUND:
                break;
            case TRACK:
                // The reference item has been reached:
                matchedItemGUI = (itemGUI == this.itemGUI);
                if (matchedItemGUI) {
                    // Starting at -1 makes the first push land on level 0, the first path index.
                    level        = -1;
                    matchedLevel = -1;
                }
                break;
            default:
        }
    }

    public ItemGUI getItemGUI() {
        return itemGUI;
    }

    public List getPath() {
        return path;
    }
    
    public void push(int n) {
        switch(mode) {
            case INACTIVE:
                break;
            case SEARCH:
                // Pushes and pops do nothing once the mode leaves SEARCH, so the path stays frozen
                // at the found location.
                path.add(new Integer(n));
                break;
            case TRACK:
                if (matchedItemGUI) {
                    level++;
                    // matchedLevel advances one level at a time and only while each index equals
                    // the recorded one; with path [2, 0], pushes of 2 and then 0 match both
                    // levels.
                    if (level<path.size())
                    	if (level==1+matchedLevel && n==path.get(level)) matchedLevel=level; // the path still matches at this level.
                }
        }
    }

    public void pop() {
        switch(mode) {
            case INACTIVE:
                return;
            case SEARCH:
                int n=path.size()-1;
                path.remove(n);
                break;
            case TRACK:
                if (matchedItemGUI) {
                    level--;
                    // Popping above the matched depth drops the match back to the current level.
                    if (level<matchedLevel) matchedLevel=level;
                }
        }
    }

    // In SEARCH mode, if the search point lies in the box at loc, selects the node and sets the mode to FOUND.

    public void check(BoxSpec boxSpec, Point loc, Node node) {
        switch(mode) {
            case INACTIVE:
                return;
            case SEARCH:
                int width  = boxSpec.getWidth();
                int height = boxSpec.getHeight();
                int xt     = loc.x;
                int yt     = loc.y;

                int x      = searchPoint.x;
                int y      = searchPoint.y;

                // considering x,y in interval{xt,xt+width}*interval{yt,yt+height}
                boolean match  = (x>=xt && x<=xt+width && y>=yt && y<=yt+height);

                // Edges count as inside: a box of width 10 at x 0 matches x from 0 to 10. The
                // first matching box wins, because FOUND ignores later checks.
                if (match) {
                    mode         = FOUND;
                    selectedNode = node;
            	}
            	return;
            case TRACK:
            	return;
        }
    }

    // Same as above, for a rectangle of the given size, also remembering the caller name:
    public void checkRect(int width, int height, Point loc, Node node,String name) {
        // Uses the same inclusive test as check, and also records the caller name.
        switch(mode) {
            case INACTIVE:
                return;
            case SEARCH:
                int xt     = loc.x;
                int yt     = loc.y;

                int x      = searchPoint.x;
                int y      = searchPoint.y;

                boolean match = (x>=xt && x<=xt+width && y>=yt && y<=yt+height);

                if (match) {
                    mode         = FOUND;
                    callerName   = name;
                    selectedNode = node;
                }
                return;
            case TRACK:
                return;
        }
    }

    public boolean isSelected() {
        switch(mode) {
            case INACTIVE:
                return false;
            case SEARCH:
                return false;
            case FOUND:
                return false;
            // True only at the reference item, at the depth of the last path index, with every
            // level matched; with path [2, 0] that means level 1.
            case TRACK:
                // The current position is the end of the matched path:
                return matchedItemGUI && matchedLevel==path.size()-1 && matchedLevel==level;
            default:
                throw new Error("Locator: bad mode: " + mode);
        }
    }

    public Node getSelectedNode() {
    	return selectedNode;
    }
   
    public final String getCallerName() {
        return callerName;
    }
    
    public final int getMode() {
        return mode;
    }
    
    private static void p(String s) {
        System.out.println("Locator: "+s);
    }

    private void printPath() {
    	if (path==null) {
    		System.out.println("Path is null");
    		return;
    	}
    	String s="";
        for (int i=0;i<path.size();i++) s=s+" "+path.get(i);
        System.out.println("Path in  \"" + itemGUI.getSourceText() + "\" is: " + s);
    }
}
