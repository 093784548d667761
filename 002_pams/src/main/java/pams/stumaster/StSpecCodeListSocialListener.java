/*
 * Action handler for the social option of stSpecCodeList; it writes only socialFlag and phoneFlag
 * on the parent and keeps no state itself.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListSocialListener implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListSocialListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Sets social and clears phone; this pair feeds the saved "Test" preference.
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.socialFlag = true;
		parent.phoneFlag = false;
	}
}
