/*
 * Menu action that clears delPressed and runs the screen's deleteLoadedStdPriority; a failure is
 * shown in a modal dialog and printed twice to the console.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

//--------------------------------------------------------
// Menu Item Button - batch, delete requests
//--------------------------------------------------------
class ScCorReqDelLoadedListener implements ActionListener {
	final scCorReq parent;

	ScCorReqDelLoadedListener(scCorReq req) {
		parent = req;
	}

	/**
	 * The delete work lives in the parent; this handler only clears the delete flag and reports
	 * failures.
	 */
	public void actionPerformed(ActionEvent ae) {

		// Cleared before the call, so it is false even when the call fails.
		parent.delPressed = false;

		try
			{
				parent.deleteLoadedStdPriority();
			}
		catch(Exception delldpriEx)
			{
				// The dialog is kept in myDialog, replacing any earlier one held there.
				parent.myDialog = new showDialog(parent.thisPane, "Unable to show the delete Auto-loaded dialog.\n\nERROR:\n\n" + delldpriEx.toString(), true);
				System.out.println("Exception delldpriEx is:  " + delldpriEx);
				System.out.println("Unable to show the delete Auto-loaded dialog");
			}

	}

}
