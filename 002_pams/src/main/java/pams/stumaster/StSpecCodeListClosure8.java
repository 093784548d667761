package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListClosure8 implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListClosure8(stSpecCodeList list) {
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
