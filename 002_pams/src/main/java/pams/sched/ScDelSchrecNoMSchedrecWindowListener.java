/*
 * On close of a scDelSchrecNoMSchedrec window, drops its thread reference, then hides, disposes
 * and clears its frame and then its setupDial, in that order.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Close handler; it drops the thread reference but does not stop the thread.
 */
class ScDelSchrecNoMSchedrecWindowListener extends WindowAdapter {
	final scDelSchrecNoMSchedrec schedrec;

	ScDelSchrecNoMSchedrecWindowListener(scDelSchrecNoMSchedrec owner) {
		schedrec = owner;
	}

	public void windowClosing(WindowEvent e) {
		try {
			// The test keeps the message from printing when no thread reference is held.
			if (schedrec.myThread != null) {
				System.out.println("killing the thread myThread");
				// The thread keeps running; only this reference is cleared.
				schedrec.myThread = null;
			}
			// A failure from here on, such as a null thisFrame, skips the setupDial cleanup and is
			// only printed.
			schedrec.thisFrame.setVisible(false);
			schedrec.thisFrame.dispose();
			schedrec.thisFrame = null;
			// setupDial may be null or already disposed, so failures here are ignored.
			try {
				schedrec.setupDial.setVisible(false);
				schedrec.setupDial.dispose();
				schedrec.setupDial = null;
			} catch (Exception closesetup) {
			}
		} catch (Exception closethreadex) {
			System.out.println("exception closethreadex is:  " + closethreadex);
		}
	}
}
