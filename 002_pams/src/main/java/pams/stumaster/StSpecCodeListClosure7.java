package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListClosure7 implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListClosure7(stSpecCodeList list) {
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
