/*
 * Reacts to the window-close control by running the loader's closeall() and then hiding, disposing
 * and dropping its thisFrame, with no exception handling.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//  User clicked the default close [X]
class ScABMastSchedFastLoaderSetupDialWindowListener extends WindowAdapter {

	final scABMastSchedFastLoader loader;

	ScABMastSchedFastLoaderSetupDialWindowListener(scABMastSchedFastLoader scabmastschedfastloader) {
		this.loader = scabmastschedfastloader;
	}

	/**
	 * Unlike the first closer, this one leaves the loader undisposed and only tears down
	 * thisFrame.
	 */
	public void windowClosing(WindowEvent windowevent) {
// closeall() runs while thisFrame is still shown, so if it throws, the frame stays open.
loader.closeall();
loader.thisFrame.setVisible(false);
loader.thisFrame.dispose();
// Clearing the frame reference means a second close event here would throw a NullPointerException.
loader.thisFrame = null;
	}
}
