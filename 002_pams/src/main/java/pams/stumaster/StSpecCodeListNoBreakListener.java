/*
 * Action handler for the no-grouping option of stSpecCodeList; it writes two shared flags on the
 * parent and keeps no state of its own.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListNoBreakListener implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListNoBreakListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Clears both homeroom and school, the third grouping option.
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.homeRoomFlag = false;
		parent.schoolFlag = false;
	}
}
