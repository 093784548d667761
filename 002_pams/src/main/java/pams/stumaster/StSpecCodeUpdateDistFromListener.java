/*
 * Action handler that makes two stSpecCodeUpdate calls in a fixed order whenever the district
 * control fires: Site with the selected district, then loadSchool into scFromC. It writes no
 * fields itself.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeUpdateDistFromListener implements ActionListener {
	final stSpecCodeUpdate update;

	StSpecCodeUpdateDistFromListener(stSpecCodeUpdate update) {
		this.update = update;
	}
	public void actionPerformed(ActionEvent ee) {
		//for the given district, reload the schools list

		update.Site((String)update.distFromC.getSelectedItem());
		// Site() rebuilds the site list for the selected district first, so the school choice then
		// shows only that district's schools.
		update.loadSchool(update.scFromC);
	}
}
