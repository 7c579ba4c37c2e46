/*
 * A guard qualifier wrapping a single expression, printed as that expression alone.
 */
package syntax;

public final class QualGuard extends Qual {
	private Exp guard;

	public QualGuard(Exp guard) {
		super();
		this.guard = guard;
	}

	public Exp getExp() {
		return guard;
	}

	public String toString() {
		return guard.toString();
	}
}
