/*
 * Window listener for a scAlternateStuScheduler. Closing runs the scheduler's closeall(), while
 * activating or restoring the scheduler shows its critF frame and brings it to the front, so that
 * frame follows the scheduler window. Every critF call is wrapped, so any exception is swallowed.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//  User clicked the default system close [X]
class ScAlternateStuSchedulerWindowListener extends WindowAdapter {

    final scAlternateStuScheduler scheduler;

    ScAlternateStuSchedulerWindowListener(scAlternateStuScheduler scalternatestuscheduler) {
			scheduler = scalternatestuscheduler;
    }

    /**
     * Only closeall() runs here; whether the window hides or disposes depends on its default close
     * operation.
     */
    public void windowClosing(WindowEvent we) {
			scheduler.closeall();
    }

		/**
		 * Whenever the scheduler gains focus, the criteria frame is brought forward with it.
		 * Failures, such as a null critF, are silently ignored.
		 */
		public void windowActivated(WindowEvent we) {
				try {
						// setVisible runs before toFront, so a hidden critF is shown before it is
						// raised.
						scheduler.critF.setVisible(true);
						scheduler.critF.toFront();
				}
				catch(Exception redispmschedcritfrm) {}
		}

		/**
		 * Restoring from an icon repeats the activation steps, so critF reappears along with the
		 * scheduler.
		 */
		public void windowDeiconified(WindowEvent we) {
	  		try {
	     		scheduler.critF.setVisible(true);
	     		scheduler.critF.toFront();
	  		}
	  		catch(Exception redispmschedcritfrm) {}
		}

		/**
		 * AWT never calls this method, since it is not a WindowListener method. windowDeiconified
		 * handles restore.
		 */
		public void windowDeIconicized(WindowEvent we) {
		    try {
		       scheduler.critF.setVisible(true);
		       scheduler.critF.toFront();
		    }
		    catch(Exception redispmschedcritfrm) {}
		}
}
