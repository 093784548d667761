/*
 * When the copy-semester window is closed from its title bar, runs the owner's closeAll, then
 * hides, disposes and forgets the owner's frame.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that shuts down the copy-semester window when the user closes it.
 */
class ScCopySemesterScheduledRequestsWindowListener extends WindowAdapter
{
	final scCopySemesterScheduledRequests owner;
	ScCopySemesterScheduledRequestsWindowListener(scCopySemesterScheduledRequests in)
	{	 
		 owner = in; 
	} 
	@Override
	public void windowClosing(WindowEvent in) 
	{
		// closeAll runs before the frame is disposed, while the frame is still set on the owner.
		owner.closeAll();
		
		// Hiding comes before dispose, both on the frame kept in owner.thisFrame.
		owner.thisFrame.setVisible(false);
		owner.thisFrame.dispose();
		// Clearing the reference lets the frame be collected and marks the window as gone.
		owner.thisFrame = null;
	}
}
