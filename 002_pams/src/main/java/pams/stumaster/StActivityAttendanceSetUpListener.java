/*
 * Shows the attendance window's setup dialog and then has the window load its current settings
 * through getsetup.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * Helper class
 * Used to bring up the setup screen
 *
 **/
class StActivityAttendanceSetUpListener implements ActionListener {

    final stActivityAttendance attendance;

    /**
     *
     * Default constructor
     *
     */
    StActivityAttendanceSetUpListener(final stActivityAttendance attendance) {
	this.attendance = attendance;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
	try {
	    // The dialog is shown first and then getsetup fills in its fields.
	    attendance.SetUpDial.setVisible(true);

	    // If getsetup throws, the dialog is already visible and stays open, and the error is
	    // printed both as a trace and as a line of text.
	    attendance.getsetup();
	}
	catch (Exception showsetup) {
	    showsetup.printStackTrace();
	    System.out.println("exception showsetup is:  " + showsetup.toString());
	}
    } // end ShowDial button action

} // end class StActivityAttendanceSetUpListener
