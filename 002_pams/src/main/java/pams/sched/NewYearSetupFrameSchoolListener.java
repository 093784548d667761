/*
 * Copies the school combo's selection into the frame's school field on every action event, so the
 * frame always holds the latest school in trimmed form.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	class NewYearSetupFrameSchoolListener implements ActionListener
	{
		final NewYearSetupFrame frame;

		NewYearSetupFrameSchoolListener(NewYearSetupFrame frame)
		{
			this.frame = frame;
		}
		public void actionPerformed(ActionEvent ae)
		{
			// Stores the chosen school trimmed, with null treated as empty.
			frame.school = frame.schoolCB.getSelectedItem().toString();
			if ( frame.school == null ) frame.school = "";
			frame.school = frame.school.trim();
		}
	}
