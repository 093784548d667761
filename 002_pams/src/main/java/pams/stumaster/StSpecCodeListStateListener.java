/*
 * Action handler for the option that selects neither social nor phone; it writes only those two
 * parent flags and holds no state itself.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListStateListener implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListStateListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Clears both flags, the third state, which is saved as "FF".
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.socialFlag = false;
		parent.phoneFlag = false;
	}
}
