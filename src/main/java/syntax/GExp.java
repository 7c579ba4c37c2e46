package syntax;

/**
 * One guarded right-hand side: | guard = exp.
 */
public class GExp {
	private Exp guard;
	private Exp exp;

	public GExp(Exp guard, Exp exp) {
		this.guard = guard;
		this.exp = exp;
	}

	public String toString() {
		return " | " + guard + " = " + exp;
	}
}
