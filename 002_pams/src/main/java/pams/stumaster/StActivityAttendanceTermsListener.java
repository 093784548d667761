/*
 * Runs the terms program from the attendance window. A wait cursor is shown while the miscDoTerms
 * object is constructed, and the reference is dropped as soon as construction returns.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.miscDoTerms;

/**
 * The window is held only so its cursor can be changed.
 */
class StActivityAttendanceTermsListener implements ActionListener {

    final stActivityAttendance attendance;

    /**
     *
     * Default constructor
     *
     */
    StActivityAttendanceTermsListener(final stActivityAttendance attendance) {
	this.attendance = attendance;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
	try {
	    // show hour glass
	    attendance.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
	    miscDoTerms terms = new miscDoTerms();
	    // The default cursor is restored only when construction returns normally; on an exception
	    // the catch prints two lines and leaves the cursor unchanged.
	    attendance.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	    terms = null;
	}
	catch (Exception termsEx) {
	    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
	    System.out.println("Unable to run program 'miscDoTerms'");
	}
    } // end TermsB button action


} // end class StActivityAttendanceTermsListener
