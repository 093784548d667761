/*
 * Closes the attendance setup dialog without reading any of its controls, so this action starts no
 * report run and saves no preferences.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * Helper class
 * Used to perform the cancel button actions
 *
 **/
class StActivityAttendanceCancelListener implements ActionListener {

    final stActivityAttendance attendance;

    /**
     *
     * Default constructor
     *
     */
    StActivityAttendanceCancelListener(final stActivityAttendance attendance) {
	this.attendance = attendance;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
	// The dialog is only hidden and disposed; all setup fields keep the values they had before.
	try {
	    // Any exception while hiding or disposing is printed and dropped, so the action never
	    // throws back into Swing.
	    attendance.SetUpDial.setVisible(false);
	    attendance.SetUpDial.dispose();
	}
	catch (Exception cancelsetup) {
	    cancelsetup.printStackTrace();
	}
    } // end Cancel button action

} // end class StActivityAttendanceCancelListener
