/*
 * Handles closing of the scCorReq window: the screen's closeall runs first, then a new scUtility
 * is stored on the screen, help text is read and shown in a pop-up, and finally the utility
 * reference is cleared. Errors from the pop-up are printed and shown in a dialog.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import pams.misc.showDialog;

//-----------------------------------------------------------------
// class used to exit this program
//-----------------------------------------------------------------
class ScCorReqClosingWindowListener extends WindowAdapter
{
	/**
	 * Every closure in this package keeps the screen it acts on and reads or writes its fields
	 * directly.
	 */
	final scCorReq parent;

	ScCorReqClosingWindowListener(scCorReq req)
	{
		// Kept so windowClosing can reach closeall, scu and thisPane.
		parent = req;
	}

				// put close code here to exit
	public void windowClosing(WindowEvent e)
	{

		// Clear variables to assist the garbage collector

		// call method to do that right here
		parent.closeall();

//---------------------------------------------------------------------------------------------
// call the user-defined pop-up 'red box' sceen to show the user the closing statements
//---------------------------------------------------------------------------------------------
		parent.scu = new scUtility();
		// readFile and showRedBox are called statically; the scu instance just stored is not used
		// for them.
		try
			{
			// The help text is read fresh on every close; any failure here is shown in a dialog
			// and does not stop the close.
			String popStr = scUtility.readFile("[helpscCorReqClosingStatements]");
			// This listener, not the screen, is passed as the first argument, with a 400 by 400
			// size and both flags true.
			scUtility.showRedBox(this, popStr, "Load Requests Post Information  02/28/2004", 400, 400, true, true);
			}
		catch (Exception showseplaceredboxex)
			{
				// Closing work already ran before this block, so a missing help file only costs
				// the pop-up.
				System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
				// This dialog is not kept in parent.myDialog, unlike the other error dialogs of
				// scCorReq.
				new showDialog(parent.thisPane, "Unable to show the 'red box' help screen.\n\nERROR:\n\n" + showseplaceredboxex.toString(), true);
			}
//---------------------------------------------------------------------------------------------
// End of:  call the user-defined pop-up 'red box' sceen to show the user the closing statements
//---------------------------------------------------------------------------------------------
		try
			{
				// Dropped after the pop-up so the utility built for this close is not held by the
				// parent.
				parent.scu = null;
			}
		catch(Exception closescu) {}


	}

}
