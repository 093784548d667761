/*
 * Action handler for the school grouping option of stSpecCodeList; it writes only homeRoomFlag and
 * schoolFlag on the parent and keeps no state itself.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListSchoolBreakListener implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListSchoolBreakListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Picks school and clears homeroom, keeping the pair mutually exclusive.
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.homeRoomFlag = false;
		parent.schoolFlag = true;
	}
}
