/*
 * Prints the master schedule for the group picked in a separate combo supplied at construction. On
 * each action it copies the district, school, year, group and as-of values from the schedule's
 * controls into the schedule's shared fields and saves them as preferences. It then cuts district
 * and school down with getToken, builds an SSDMasterSchedule1 on the master's connection, and
 * prints it.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

	 class SSDMasterSchedulePrintGpListener implements ActionListener
	{
		/**
		 * This group combo is passed in and read here, in place of schedule.gpCombo.
		 */
		final JComboBox gpCombo;
		final SSDMasterSchedule schedule;

		SSDMasterSchedulePrintGpListener( SSDMasterSchedule schedule, JComboBox box )
		{
			this.schedule = schedule;
			this.gpCombo = box;
		}

		public void actionPerformed(ActionEvent e)
		{
			System.out.println();
			System.out.println("inside of printButton  ACTION 2");
			System.out.println();

			// The full combo text is saved as preferences before trimming to the first token, so
			// stored values differ from those the preview path stores.
			schedule.district	= (String)schedule.districtCombo.getSelectedItem();
			schedule.school		= (String)schedule.schoolCombo.getSelectedItem();
			schedule.year		= (String)schedule.yearCombo.getSelectedItem();
			// A cast is used here instead of toString, so a non-String item throws
			// ClassCastException, and nothing here catches it.
			schedule.gp			= (String)gpCombo.getSelectedItem();
			schedule.asOf 		= schedule.asOfText.getText();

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

			// After this click, the schedule's shared district and school fields hold the value
			// returned by getToken rather than the full selection, and later listeners see that
			// value.
			schedule.district	= scUtility.getToken( schedule.district, " ", 0 );
			schedule.school		= scUtility.getToken( schedule.school, " ", 0 );

			SSDMasterSchedule.SSDMasterSchedule1 s7 = schedule.new SSDMasterSchedule1(
				schedule.master.getConnection(),
				schedule.district,
				schedule.school,
				schedule.year,
				schedule.gp,
				schedule.asOf );

			// Builds the schedule from the trimmed values and prints it.
			s7.printIt();
		}
	}
