package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListClosure29 implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListClosure29(stSpecCodeList list) {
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
