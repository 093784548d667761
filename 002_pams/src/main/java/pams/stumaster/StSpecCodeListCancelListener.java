/*
 * Cancel listener for stSpecCodeList. The district fields keep whatever the item listeners already
 * stored in them, because those listeners write on every change.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeListCancelListener implements ActionListener {
	final stSpecCodeList parent;

	StSpecCodeListCancelListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Cancel: closes both setup dialogs without reading or saving any input.
	 */
	public void actionPerformed(ActionEvent evt) {
		parent.setupDial2.dispose();
		parent.setupDial.dispose();
	}
}
