/*
 * Action handler for the phone option of stSpecCodeList; it writes only the parent's phoneFlag and
 * socialFlag and keeps no state itself.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListPhoneListener implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListPhoneListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Sets phone and clears social; this pair feeds the saved "Test" preference.
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.phoneFlag = true;
		parent.socialFlag = false;
	}
}
