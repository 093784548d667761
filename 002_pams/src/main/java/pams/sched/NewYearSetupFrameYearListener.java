/*
 * Converts the chosen session year text into the frame's SessionYearS on each action event by
 * joining two characters of the first year with the text that starts four places after the dash.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	class NewYearSetupFrameYearListener implements ActionListener
	{
		final NewYearSetupFrame frame;

		NewYearSetupFrameYearListener(NewYearSetupFrame frame)
		{
			this.frame = frame;
		}

		public void actionPerformed(ActionEvent ae)
		{
			// set the session year from the current selection
			String tempYearS = frame.YearT.getSelectedItem().toString();
			// Example: "2003-2004" becomes "03" plus the text after dash+4, "04", giving "0304".
			if (tempYearS != null && ! tempYearS.trim().equals("")) {
				frame.SessionYearS = tempYearS.trim();
				// trim it to make the yearS a four character string
				tempYearS = frame.SessionYearS.substring(2,4);
				// Traced for "2003-2004": substring(2,4) gives "03", the dash is at index 4, and
				// the text from index 8 is "4", so SessionYearS becomes "034". With no dash, or a
				// dash at index 0, SessionYearS keeps the full trimmed text.
				int indexDash = frame.SessionYearS.indexOf('-',0);
				if ( indexDash > 0) {
					// Requires at least four characters after the dash, or substring throws.
					frame.SessionYearS = frame.SessionYearS.substring((indexDash +4),
						frame.SessionYearS.length());
					frame.SessionYearS = tempYearS + frame.SessionYearS;
					System.out.println(frame.SessionYearS);
				 }
			}
		}
	}
