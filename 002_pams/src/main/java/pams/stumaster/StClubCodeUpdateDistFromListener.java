/*
 * Action listener on stClubCodeUpdate that passes distFromC's selection to Site as a String; a
 * null selection is passed through as null, since casting null never throws.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StClubCodeUpdateDistFromListener implements ActionListener {

	final stClubCodeUpdate update;

	StClubCodeUpdateDistFromListener(stClubCodeUpdate update) {
		this.update = update;
	}

	/**
	 * Reloads sites for the newly chosen district, then refills both school combos from that list.
	 */
	public void actionPerformed(ActionEvent from) {
		update.Site((String) update.distFromC.getSelectedItem());
		update.loadSchool(update.scFromC);
		update.loadSchool(update.scToC);
	}
}
