package gui;

/**
 * An item holding a comment: a text starting with "--" or "{-". The text keeps its lines without
 * the comment marks.
 */
class ItemContentComment extends ItemContent {

	private final String text ;

	ItemContentComment(String source) {
		String s = source.trim() ;
		if (s.startsWith("{-")) {
			s = s.substring(2) ;
			if (s.endsWith("-}")) s = s.substring(0, s.length() - 2) ;
		}
		String[] lines = s.split("\n", -1) ;
		StringBuffer sb = new StringBuffer() ;
		for (int i = 0 ; i < lines.length ; i++) {
			String line = lines[i].trim() ;
			if (line.startsWith("--")) {
				while (line.startsWith("-")) line = line.substring(1) ;
				line = line.trim() ;
			}
			if (i > 0) sb.append('\n') ;
			sb.append(line) ;
		}
		this.text = sb.toString().trim() ;
	}

	String getText() {
		return text ;
	}

	// the title of the perspective view
	public String getFirstLine() {
		int i = text.indexOf('\n') ;
		return i < 0 ? text : text.substring(0, i) ;
	}
}
