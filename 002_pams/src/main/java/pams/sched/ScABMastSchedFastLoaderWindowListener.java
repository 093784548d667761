/*
 * Closes a scABMastSchedFastLoader from its window-close control. closeall() runs first, then
 * thisFrame is hidden, disposed and cleared, and last the loader itself is disposed.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScABMastSchedFastLoaderWindowListener extends WindowAdapter {

	final scABMastSchedFastLoader loader;

	ScABMastSchedFastLoaderWindowListener(scABMastSchedFastLoader scabmastschedfastloader) {
		this.loader = scabmastschedfastloader;
	}

	/**
	 * Closing the window stops only once closeall() has run, and thisFrame is nulled before the
	 * loader itself is disposed. Any exception here escapes to the event thread.
	 */
	public void windowClosing(WindowEvent windowevent) {
loader.closeall();
		loader.thisFrame.setVisible(false);
loader.thisFrame.dispose();
// Once cleared, thisFrame must not be read again by any other listener on this loader.
loader.thisFrame = null;
// The loader is disposed after thisFrame, so a single close releases both windows.
loader.dispose();
	}
}
