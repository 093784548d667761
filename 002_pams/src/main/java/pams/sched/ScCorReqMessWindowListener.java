/*
 * Handles closing of the scCorReq window by dropping the parent's split pane reference and then
 * disposing the window.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//-----------------------------------------------------------------
// class used to exit this program
//-----------------------------------------------------------------
class ScCorReqMessWindowListener extends WindowAdapter
{
	final scCorReq parent;

	ScCorReqMessWindowListener(scCorReq req)
	{
		parent = req;
	}

	public void windowClosing(WindowEvent we)
	{
		// The split pane reference is cleared before the window is disposed.
		parent.splitPane = null;
		// dispose releases only this window; it does not end the program.
		parent.dispose();
	}
}
