/*
 * Mouse handler linking the six field of stSpecCodeList to the parent's skip-code lookup; it holds
 * only the parent reference.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StSpecCodeListSixMouseListener extends MouseAdapter {
	final stSpecCodeList parent;

	StSpecCodeListSixMouseListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Fills the sixth skip field with the code picked by skipCodes; any exception is printed and
	 * swallowed.
	 */
	public void mousePressed(MouseEvent evt) {
		try {
			// A throw from skipCodes skips setText, so six keeps its old text.
			parent.skipCodes(parent.code);
			parent.six.setText(parent.SkipCodeNo);
			return;
		} catch (Exception ex) {
			System.out.println("search box failure");
			return;
		}
	}
}
