/*
 * Action listener for stSpecCodeList's grade option. It mirrors the alphabetical listener, so
 * whichever of the two fired last decides the ordering flags.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListGradeListener implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListGradeListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Selects grade ordering and clears alphabetical, keeping exactly one of the pair set.
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.gradeFlag = true;
		parent.alphaFlag = false;
	}
}
