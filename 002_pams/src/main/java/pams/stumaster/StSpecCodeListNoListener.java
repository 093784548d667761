/*
 * Action handler for the no option of stSpecCodeList; it changes only the parent's yesFlag and
 * noFlag fields and keeps no state.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListNoListener implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListNoListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Sets no and clears yes, so the two flags stay mutually exclusive.
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.noFlag = true;
		parent.yesFlag = false;
	}
}
