/*
 * Shuts down the attendance window in a fixed order: its utility timers and timer program, then
 * the setup dialog, then the window itself. The first two steps swallow their own errors, and only
 * a failure in the last step is printed.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * Helper class
 * Used to perform the quit button actions
 *
 **/
class StActivityAttendanceQuitListener implements ActionListener {

    final stActivityAttendance attendance;

    /**
     *
     * Default constructor
     *
     */
    StActivityAttendanceQuitListener(final stActivityAttendance attendance) {
	this.attendance = attendance;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
	try {

	    // Problems while stopping the timers are ignored so the window can still close.
	    try {
		// close down any scUtility object Timers
		attendance.scu.closeAll();

		// exit the timer program
		attendance.timer.stoprun();
	    }
	    catch (Exception closescu) {
	    }

	    // make the setup screen go away
	    try {
		// The dialog is hidden before dispose releases its window resources; a null dialog throws
		// here and is ignored.
		attendance.SetUpDial.setVisible(false);
		attendance.SetUpDial.dispose();
	    }
	    catch (Exception removesetup) {
	    }

	    // close down the screen
	    attendance.closeall();
	    // The window is hidden only after closeall returns, so if closeall throws, the window
	    // stays visible and the trace is printed.
	    attendance.setVisible(false);
	}
	catch (Exception quitaction) {
	    quitaction.printStackTrace();
	}

    } // end Quit button action


} // end class StActivityAttendanceQuitListener
