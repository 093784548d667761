/*
 * Action listener for stSpecCodeList's alphabetical option. It only flips two flags on the parent
 * and rebuilds no list, so the choice takes effect when the parent reads them.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListAlphaListener implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListAlphaListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Selects alphabetical ordering and clears grade, keeping exactly one of the pair set.
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.alphaFlag = true;
		parent.gradeFlag = false;
	}
}
