/*
 * Action handler that refreshes both location choices of stSpecCodeUpdate when the year control
 * fires. District and Site are called with no arguments here, unlike the district handler, which
 * passes a district to Site.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeUpdateYearListener implements ActionListener {
	final stSpecCodeUpdate update;

	StSpecCodeUpdateYearListener(stSpecCodeUpdate update) {
		this.update = update;
	}
	public void actionPerformed(ActionEvent ee) {
		// The year is stored before District() and Site() run so that both lists are rebuilt for
		// the chosen year before the choices are reloaded.
		update.schoolYear = (String)update.year.getSelectedItem();
		update.District();
		update.Site();
		//reset the district choice and site choice components

		update.loadDistrict(update.distFromC);
		update.loadSchool(update.scFromC);
	}
}
