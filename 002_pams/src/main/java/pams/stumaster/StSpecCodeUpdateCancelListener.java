/*
 * Action handler for stSpecCodeUpdate's cancel button; it disposes setupDial2 before setupDial and
 * writes none of the owner's fields, so no setting is stored.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpecCodeUpdateCancelListener implements ActionListener {
	final stSpecCodeUpdate update;

	StSpecCodeUpdateCancelListener(stSpecCodeUpdate update) {
		this.update = update;
	}
	public void actionPerformed(ActionEvent e) {
		// close the setup dialogs without applying anything
		update.setupDial2.dispose();
		// Disposes both setup dialogs without applying any of the entered values.
		update.setupDial.dispose();
	}
}
