/*
 * Copies the district combo's selection into the frame's district field on every action event, so
 * the frame always holds the latest choice in trimmed form.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	class NewYearSetupFrameDistrictListener implements ActionListener
	{
		final NewYearSetupFrame frame;

		NewYearSetupFrameDistrictListener(NewYearSetupFrame frame)
		{
			this.frame = frame;
		}

		public void actionPerformed(ActionEvent ae)
		{
			// Stores the chosen district trimmed, with null treated as empty.
			frame.district = frame.districtCB.getSelectedItem().toString();
			if ( frame.district == null ) frame.district = "";
			frame.district = frame.district.trim();
		}
	}
