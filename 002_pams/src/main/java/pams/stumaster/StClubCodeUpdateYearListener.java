/*
 * Action listener on the year combo of stClubCodeUpdate. schoolYear is stored first, since
 * District and Site run after it, and distFromC is refilled before the two school combos.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StClubCodeUpdateYearListener implements ActionListener {

	final stClubCodeUpdate update;

	StClubCodeUpdateYearListener(stClubCodeUpdate update) {
		this.update = update;
	}

	/**
	 * After a school year change, district and site data are reloaded before the combos are
	 * refilled, so the combos show data for the new year.
	 */
	public void actionPerformed(ActionEvent from) {
		update.schoolYear = (String) update.year.getSelectedItem();
		update.District();
		update.Site();
		update.loadDistrict(update.distFromC);
		update.loadSchool(update.scFromC);
		update.loadSchool(update.scToC);
	}
}
