package syntax;

/**
 * Exported type constructor or class without a name list: T.
 */
public class ExportQtyconNone extends Export {
	private TypeQCon typeQCon;

	public ExportQtyconNone(TypeQCon typeQCon) {
		this.typeQCon = typeQCon;
	}

	public TypeQCon getTypeQCon() {
		return typeQCon;
	}

	public String toString() {
		return typeQCon.toString();
	}
}
