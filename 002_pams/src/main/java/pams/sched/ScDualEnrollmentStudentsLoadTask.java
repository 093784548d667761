/*
 * Runs the dual-enrollment query off the event thread, then hands the rows to the owner's table
 * builder on the Swing event thread. A wait message is shown during the query and closed
 * afterwards; a failed query only prints a stack trace, so the user then sees an empty table. The
 * owner's filter fields are read when run starts, so they must be set before the task is run.
 */
package pams.sched;

import PamsCoreLib.sched.scDualEnrollRecords;

import java.util.Vector;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;

/**
 * Background job: loads the matching students and then builds the display table.
 */
class ScDualEnrollmentStudentsLoadTask implements Runnable {
	final scDualEnrollmentStudents students;

	ScDualEnrollmentStudentsLoadTask(scDualEnrollmentStudents owner) {
		students = owner;
	}

	public void run() {
		DisplayMessage dm = new DisplayMessage("Selecting the records, please wait...");
		// Starts empty so a failed query still yields an empty table.
		Vector stusV = new Vector(1, 1);
		try {
			Master master = students.master;
			scDualEnrollRecords dr = new scDualEnrollRecords(Master.getConnection());
			// Filters are the selected schools, as-of date, year, district and grade range.
			stusV = dr.getStudents(students.selschoolsHM, students.asofdateS, students.schoolYearS,
					students.schoolDistrictS, students.stugdFromS, students.stugdToS);
		} catch (Exception getstus) {
			getstus.printStackTrace();
		}
		// The wait message is closed whether or not the query succeeded.
		try {
			dm.setVisible(false);
			dm.dispose();
			dm = null;
		} catch (Exception resetdm2) {
		}
		// A null result is replaced with an empty Vector so the table can still be built, on the
		// event thread.
		final Vector rowsV = (stusV == null) ? new Vector(1, 1) : stusV;
		// invokeLater only queues the table build, so run returns without waiting for the table to
		// appear.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
		public void run() {
		try {
			// rowsV is final so the anonymous Runnable can capture it; stusV could not be, since
			// it is reassigned.
			students.createMainTable(rowsV, students.getContentPane());
		} catch (Exception buildscreentbl) {
			buildscreentbl.printStackTrace();
			System.out.println("exception 'buildscreentbl' is:  " + buildscreentbl.toString());
			// Reports on setupDial; if it is null this throws out of run.
			showDialog newdial333 = new showDialog(students.setupDial.getContentPane(),
					"Problem building the table for display." + "\n\n" + "ERROR:\n\n" + buildscreentbl.toString(),
					true);
		}
		}
		});
	}
}
