/*
 * Action handler for the yes option of stSpecCodeList; it changes only the parent's yesFlag and
 * noFlag fields and keeps no state.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListYesListener implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListYesListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Sets yes and clears no, so the two flags stay mutually exclusive.
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.yesFlag = true;
		parent.noFlag = false;
	}
}
