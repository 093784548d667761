/*
 * Handles the setup button of the scCorReq screen. It puts the selection, delete flag, sort
 * column, counters and clear flags back to starting values, empties the course and request
 * screens, and reopens setup through getSetup.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScCorReqSetupListener implements ActionListener
{
	final scCorReq parent;

	ScCorReqSetupListener(scCorReq req)
	{
		parent = req;
	}

	/**
	 * Resets the screen state to its starting values before the setup is reloaded.
	 */
	public void actionPerformed(ActionEvent e)
	{
		parent.selloadCB.setSelected(false);
		parent.delPressed = false;
		// Column 2 is the same fallback sort column the setup OK handler uses.
		parent.tableHeadLastClickedI = 2;
		parent.counter = -1;
		parent.StartLineB = -1;
		parent.BoxFormerCheck = "";
		parent.MultipleCount = 0;
		parent.justCleared = true;

		parent.clearCourseScreen();
		parent.clearReqScreen();
		// getSetup runs last so it sees the cleared fields and screens.
		parent.getSetup();
	}
}
