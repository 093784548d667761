/*
 * Mouse handler linking the one1 field of stSpecCodeList to the parent's skip-code lookup; it
 * holds only the parent reference.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StSpecCodeListOne1MouseListener extends MouseAdapter {
	final stSpecCodeList parent;

	StSpecCodeListOne1MouseListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Fills the first skip field with the code picked by skipCodes; any exception is printed and
	 * swallowed.
	 */
	public void mousePressed(MouseEvent evt) {
		try {
			// A throw from skipCodes skips setText, leaving one1 as it was.
			parent.skipCodes(parent.code);
			parent.one1.setText(parent.SkipCodeNo);
			return;
		} catch (Exception ex) {
			System.out.println("search box failure");
			return;
		}
	}
}
