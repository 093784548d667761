/*
 * Mouse handler linking the nine field of stSpecCodeList to the parent's skip-code lookup; it
 * holds only the parent reference.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StSpecCodeListNineMouseListener extends MouseAdapter {
	final stSpecCodeList parent;

	StSpecCodeListNineMouseListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Fills the ninth skip field with the code picked by skipCodes; any exception is printed and
	 * swallowed.
	 */
	public void mousePressed(MouseEvent evt) {
		try {
			// A throw from skipCodes skips setText, so nine keeps its old text.
			parent.skipCodes(parent.code);
			parent.nine.setText(parent.SkipCodeNo);
			return;
		} catch (Exception ex) {
			System.out.println("search box failure");
			return;
		}
	}
}
