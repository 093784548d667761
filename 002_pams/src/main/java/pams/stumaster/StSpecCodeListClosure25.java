package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListClosure25 implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListClosure25(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Sets no and clears yes, so the two flags stay mutually exclusive.
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.noFlag = true;
		parent.yesFlag = false;
	}
}
