/*
 * Keeps the Report Grade combo from sitting below the Select Grade combo: when the user picks a
 * lower report grade, Select Grade is pulled down to the same index. It works with
 * NewYearSetupFrameSelectGradeListener through the frame's settingSelGradeBool and
 * settingRptGradeBool flags, and each listener raises its flag before it moves the other combo.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	class NewYearSetupFrameReportGradeListener implements ActionListener
	{
		final NewYearSetupFrame frame;

		NewYearSetupFrameReportGradeListener(NewYearSetupFrame frame)
		{
			this.frame = frame;
		}
		public void actionPerformed(ActionEvent ae)
		{
			try {
				// Do not do anything if a SelectGrade action is being
				// processed in NewYearSetupFrameSelectGradeListener.
				if ( frame.settingSelGradeBool )
				{
					return;
				}

				// For example, with Select at index 3 and Report chosen at index 1, Select is
				// moved to index 1. With Report at 4, nothing moves.
				int rptindexI = frame.ReportGradeC.getSelectedIndex();
				int selindexI = frame.SelectGradeC.getSelectedIndex();

				// The user selected a Report Grade that was below the
				// selected grade.  Move the Select Grade down to match it.
				if ( rptindexI < selindexI )
				{
					// Set before moving Select Grade so its listener returns early; cleared again
					// on every pass.
					frame.settingRptGradeBool = true;
					frame.SelectGradeC.setSelectedIndex( rptindexI );
					frame.SelectGradeS = frame.SelectGradeC.getSelectedItem().toString();
				}

				frame.settingRptGradeBool = false;

				frame.ReportGradeS = frame.ReportGradeC.getSelectedItem().toString();
			}
			catch( Exception setrptgd)
			{
				setrptgd.printStackTrace();
			}
		}
	}
