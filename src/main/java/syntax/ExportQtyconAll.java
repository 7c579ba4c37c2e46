package syntax;

/**
 * Exported type constructor or class with all its names: T(..).
 */
public class ExportQtyconAll extends Export {
	private TypeQCon typeQCon;

	public ExportQtyconAll(TypeQCon typeQCon) {
		this.typeQCon = typeQCon;
	}

	public String toString() {
		return typeQCon.toString() + "(..)";
	}
}
