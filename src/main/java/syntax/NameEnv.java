/*
 * Maps names to numbers by their distance from the most recent binding, in an immutable chain of
 * nodes. extend puts names on new nodes that share the old chain, and lookup counts nodes from the
 * front. After extending an empty environment with the list [x, y], y is 0, x is 1, and any absent
 * name is -1.
 */
package syntax;

import java.util.Iterator;
import java.util.List;

/** Class <tt>NameEnv</tt>
 *  represents compile-time bindings from names to numbers.
 *  The implementation is a simple linked list.
 *  
 */
public abstract class NameEnv {
    
  static class NameEnvEmpty extends NameEnv {
    boolean isEmpty() { return true; }
    int count(String name, int n) { return -1; }
    public String toString() { return "<empty>"; }
  }

  static class NameEnvExtended extends NameEnv {
    private String name; private NameEnv link; 
    NameEnvExtended(String name, NameEnv link) { this.name = name; this.link = link; }
    boolean isEmpty() { return false; }
    /**
     * Names are compared with ==, so only the same String object matches, and the nearest binding
     * of a repeated name wins.
     */
    int count(String name, int n) { if(this.name == name) return n; else return link.count(name, n+1); }
    public String toString() { return name + ", " + link.toString(); }
  }

  abstract boolean isEmpty();

  static NameEnv mkNameEnv() { return new NameEnvEmpty(); }
    
  final NameEnv extend(String name) { return new NameEnvExtended(name, this); }
    
  final NameEnv extend(List names) {
    NameEnv env = this;
    Iterator i = names.iterator();
    while(i.hasNext())
      env = env.extend((String)i.next());
    return env;
  }

  final int lookup(String name) { return count(name, 0); }

  abstract int count(String name, int n);

  public abstract String toString();
}
