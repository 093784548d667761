/*
 * Ties the as-of date field's state to the active-only checkbox on the shared
 * stNextSchoolFastLoader. Each click stores the checkbox state in activeOnlyB and then sets the
 * field's enabled flag and colour. A checked box leaves the field enabled and red, and an
 * unchecked one leaves it disabled and white. The date text is filled only on the checked path.
 */
package pams.stumaster;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Active-only checkbox action: enables the as-of date field only when checked, and fills it with
 * today's date if it is blank.
 */
class StNextSchoolFastLoaderActiveListener implements ActionListener {
	final stNextSchoolFastLoader loader;

	StNextSchoolFastLoaderActiveListener(stNextSchoolFastLoader loader) {
		this.loader = loader;
	}


	public void actionPerformed(ActionEvent e) {
		try {
			this.loader.activeOnlyB = this.loader.activeCB.isSelected();
			// The field is first set enabled and red, and the unchecked branch undoes both, so the
			// checked case needs no further step.
			this.loader.asOfDateT.setEnabled(true);
			this.loader.asOfDateT.setBackground(Color.red);
			if (!this.loader.activeOnlyB) {
				this.loader.asOfDateT.setEnabled(false);
				this.loader.asOfDateT.setBackground(Color.white);
			} else {
				try {
					String adateS = this.loader.asOfDateT.getText();
					// A null text is treated as blank, so it also gets today's date.
					if (adateS == null) {
						adateS = "";
					}
					adateS = adateS.trim();
					if (adateS.equals("")) {
						Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
						// The "MM/dd/yyyy" format in the default zone, for example "03/09/2024"; a
						// date the user already typed is kept.
						SimpleDateFormat  sdf2  = new SimpleDateFormat("MM/dd/yyyy");
						sdf2.setTimeZone(TimeZone.getDefault());
						String  currDate2S = sdf2.format(cal2.getTime());
						currDate2S = currDate2S.trim();
						this.loader.asOfDateT.setText(currDate2S);
					}
				} catch (Exception resetasdate) {
					// A failure while filling the date is only printed; the enabled state and red
					// colour set above stay in place.
					System.out.println("in activeCB action, exception resetasdate is:  "+ resetasdate.toString());
					resetasdate.printStackTrace();
				}
			}
		} catch (Exception endisableactive) {
			System.out.println("exception endisableactive is:  " + endisableactive.toString());
			endisableactive.printStackTrace();
		}
	}
}
