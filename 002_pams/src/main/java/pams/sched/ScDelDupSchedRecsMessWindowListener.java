/*
 * Ties the owner's window-closing event to its shutdown sequence; the owner is given once to the
 * constructor and kept in a final field.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window-close handler: closes owned resources before hiding and disposing the frame.
 */
class ScDelDupSchedRecsMessWindowListener
	extends WindowAdapter
{
	final scDelDupSchedRecs recs;

	ScDelDupSchedRecsMessWindowListener(scDelDupSchedRecs owner)
	{
		recs = owner;
	}

	public void windowClosing(WindowEvent we)
	{
		// Resources are closed first, while the window still exists.
		recs.closeAll();
		// Clears thisFrame before disposal so later dialogs cannot anchor to a closed frame.
		recs.thisFrame = null;
		recs.setVisible(false);
		recs.dispose();
	}
}
