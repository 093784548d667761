/*
 * Runs scCorReq's getSetup when its window is first opened, so setup waits until the window is on
 * screen.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//-----------------------------------------------------------------
// class used to make sure and execute the setup code when opened
//-----------------------------------------------------------------
class ScCorReqOpenedWindowListener extends WindowAdapter
{
	final scCorReq parent;

	/**
	 * The parent is the window whose setup is run.
	 */
	ScCorReqOpenedWindowListener(scCorReq req)
	{
		parent = req;
	}

	/**
	 * Setup runs once the window first opens, so the fields it fills already exist.
	 */
	public void windowOpened(WindowEvent e) { parent.getSetup(); }
}
