/*
 * Shows the master schedule on screen for the current selections. It reads district, school, year,
 * group and as-of from the schedule's controls into its shared fields and cuts district and school
 * down with getToken. It then builds an SSDMasterSchedule1 on the master's connection, saves the
 * values as preferences, and queues a ScreenPreviewRunnable holding this listener and the built
 * schedule.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import pams.misc.showDialog;

	class SSDMasterScheduleScreenListener implements ActionListener
	{
		final SSDMasterSchedule schedule;

		SSDMasterScheduleScreenListener( SSDMasterSchedule schedule )
		{
			this.schedule = schedule;
		}

		public void actionPerformed(ActionEvent e)
		{
			try {
				schedule.district	= (String)schedule.districtCombo.getSelectedItem();
				schedule.school		= (String)schedule.schoolCombo.getSelectedItem();
				schedule.year		= (String)schedule.yearCombo.getSelectedItem();
				// gp uses toString rather than a cast, so a group item that is not a String is
				// still accepted. A null item throws and ends in the error dialog below.
				schedule.gp			= schedule.gpCombo.getSelectedItem().toString();
				// The raw selections are saved as preferences below only after trimming to the
				// first token, unlike SSDMasterSchedulePrintGpListener's print path, which saves the full
				// text.
				schedule.asOf 		= schedule.asOfText.getText();
				// keep only the first token of the district and school selections
				schedule.district	= scUtility.getToken( schedule.district, " ", 0 );
				schedule.school		= scUtility.getToken( schedule.school, " ", 0 );

				// The schedule is built before preferences are saved, so an exception while
				// building it skips the saving and goes straight to the error dialog.
				SSDMasterSchedule.SSDMasterSchedule1 s7 = schedule.new SSDMasterSchedule1(
					schedule.master.getConnection(),
					schedule.district,
					schedule.school,
					schedule.year,
					schedule.gp,
					schedule.asOf );

				// Failure to save preferences is printed and does not stop the preview.
				try {
					schedule.mp.setPreference("SSDMasterSchedule","district",schedule.district);
					schedule.mp.setPreference("SSDMasterSchedule","school",schedule.school);
					schedule.mp.setPreference("SSDMasterSchedule","year",schedule.year);
					schedule.mp.setPreference("SSDMasterSchedule","gp",schedule.gp);
					schedule.mp.setPreference("SSDMasterSchedule","asOf",schedule.asOf);
				}
				catch ( Exception setpref ) {
					setpref.printStackTrace();
				}

				// Posting the preview lets this event return before the preview runs.
				Runnable r = new ScreenPreviewRunnable(this,s7);
				SwingUtilities.invokeLater(r);
			}
			catch ( Exception screenButtonact) {
				System.out.println(
					"in construct of SSDMasterSchedule.java, "
					+ "exception 'screenButton' is:  "
					+ screenButtonact.toString());
				new showDialog(
					schedule.thisPane,
					"Problem found while attempting to display"
					+ "\n" + "the information on the screen." +"\n\n"
					+ "ERROR:" + "\n\n"
					+ screenButtonact.toString(),
					true);
			}
		}
	}
