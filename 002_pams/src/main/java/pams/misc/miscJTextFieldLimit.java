package pams.misc;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field document that holds at most the given number of characters; typing or pasting past
 * the limit is refused. Set with textField.setDocument(new miscJTextFieldLimit(25)).
 */
public class miscJTextFieldLimit extends PlainDocument {
	private int limit;

	public miscJTextFieldLimit(int limit) {
		super();
		this.limit = limit;
	}

	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		if (str == null)
			return;
		// The whole insert is refused when it would pass the limit; no part of a longer paste is
		// kept. With limit 25 and 20 characters held, a 6-character paste adds nothing.
		if ((getLength() + str.length()) <= limit)
			super.insertString(offset, str, attr);
	}
}
