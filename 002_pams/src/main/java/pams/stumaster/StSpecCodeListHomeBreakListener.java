/*
 * Action listener for stSpecCodeList's homeroom-break option. It sets homeRoomFlag and clears
 * schoolFlag only, leaving alphaFlag and gradeFlag untouched.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListHomeBreakListener implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListHomeBreakListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Picks homeroom and clears school, keeping the pair mutually exclusive.
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.homeRoomFlag = true;
		parent.schoolFlag = false;
	}
}
