package syntax;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The fixity declarations of one module, by bare operator name.
 */
public class FixPrecMap {
	private Map map;

	public FixPrecMap() {
		map = new HashMap();
	}

	public void clear() {
		map.clear();
	}

	/**
	 * Every operator of the declaration gets its fixity and precedence; a later declaration of the
	 * same name replaces an earlier one.
	 */
	public void insert(DeclFixity d) {
		FixPrec fixPrec = new FixPrec(d.fixity, d.prec);
		for (Iterator it = d.ops.iterator(); it.hasNext();) {
			Op op = (Op)it.next();
			map.put(op.getName(), fixPrec);
		}
	}

	/**
	 * An undeclared name gives the default, infixl 9.
	 */
	public FixPrec lookup(String name) {
		FixPrec fixPrec = (FixPrec)map.get(name);
		if (fixPrec == null)
			return FixPrec.getDefaultFixPrec();
		return fixPrec;
	}
}
