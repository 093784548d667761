/*
 * Opens the attendance help box for the form with a wait cursor shown while the box is built, and
 * reports any failure both on the console and in a message dialog.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.miscHelpBox;
import pams.misc.showDialog;

/**
 *
 * Helper class
 * Used to perform help actions
 *
 **/
class StActivityAttendanceHelpListener implements ActionListener {

    final stActivityAttendance attendance;

    /**
     *
     * Default constructor
     *
     */
    StActivityAttendanceHelpListener(final stActivityAttendance attendance) {
	this.attendance = attendance;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
	try {
	    // show hour glass
	    attendance.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
	    // show the help box
	    miscHelpBox helpMsgBox = new miscHelpBox(attendance, "Activity Attendance Report", "[helpstActivityAttend]", "stActivityAttendance.txt", true);
	    // remove hour glass
	    attendance.setCursor(java.awt.Cursor.DEFAULT_CURSOR);
	}
	catch (Exception helpEx) {
	    // A failure from the help box skips the cursor reset above, and besides these console
	    // lines the user sees a dialog on the form's content pane.
	    System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
	    System.out.println("Unable to show the help program");
	    new showDialog ( attendance.getContentPane(), "Unable to process the help system", true);
	}
    } // end Help button action


} // end class StActivityAttendanceHelpListener
