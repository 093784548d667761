/*
 * When the user changes Select Grade, this listener records the trimmed grade in SelectGradeS and
 * moves the Report Grade combo one step above it, stopping at the last item. The
 * settingSelGradeBool flag is raised around that move so NewYearSetupFrameReportGradeListener does
 * not react to the programmatic change.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	class NewYearSetupFrameSelectGradeListener implements ActionListener
	{
		final NewYearSetupFrame frame;

		NewYearSetupFrameSelectGradeListener(NewYearSetupFrame frame)
		{
			this.frame = frame;
		}

		public void actionPerformed(ActionEvent ae)
		{
			try {
				// Skip while NewYearSetupFrameReportGradeListener is moving this combo, so the two listeners
				// do not re-trigger each other.
				if ( frame.settingRptGradeBool ) {
					return;
				}

				int SelectIndex = frame.SelectGradeC.getSelectedIndex();
				frame.SelectGradeS = frame.SelectGradeC.getSelectedItem().toString();
				if ( frame.SelectGradeS == null ) frame.SelectGradeS = "";
				frame.SelectGradeS = frame.SelectGradeS.trim();
				// Set before moving the Report Grade combo so its listener ignores the change.
				frame.settingSelGradeBool = true;

				// Move the Report Grade combo one past this one
				// unless this is the last item in the list.
				if ( SelectIndex == frame.ReportGradeC.getItemCount() -1 )
				{
					// With 6 items, Select at index 5 (the last) leaves Report at 5, while Select
					// at index 2 puts Report at 3.
					frame.ReportGradeC.setSelectedIndex( SelectIndex );
				}
				else
				{
					frame.ReportGradeC.setSelectedIndex( SelectIndex + 1 );
				}
				frame.settingSelGradeBool = false;
			}
			catch( Exception setselgd)
			{
				setselgd.printStackTrace();
			}
		}
	}
