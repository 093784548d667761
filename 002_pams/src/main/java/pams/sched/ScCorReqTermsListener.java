/*
 * Handles the Terms button of the scCorReq screen by clearing delPressed and handing the work to
 * the parent's TermsB_actionPerformed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//--------------------------------------------------------
// Terms button
//--------------------------------------------------------
class ScCorReqTermsListener implements ActionListener {
	final scCorReq parent;

	ScCorReqTermsListener(scCorReq req) {
		parent = req;
	}

	/**
	 * Clears the delete flag so a pending delete does not carry into the terms action.
	 */
	public void actionPerformed(ActionEvent e) {

		parent.delPressed = false;

		parent.TermsB_actionPerformed();

	}

}
