/*
 * Mouse listener on stSpecCodeList's dateToC field. Each press hands the field to parent.showDate,
 * and exceptions are not caught here.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StSpecCodeListDateToMouseListener extends MouseAdapter {
	final stSpecCodeList parent;

	StSpecCodeListDateToMouseListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Opens the date picker for the as-of date field, passing 1 to showDate.
	 */
	public void mousePressed(MouseEvent evt) {
		parent.showDate(parent.dateToC, 1);
	}
}
