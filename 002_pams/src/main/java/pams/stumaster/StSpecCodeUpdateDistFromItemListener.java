/*
 * Item handler that copies the changed item's text into stSpecCodeUpdate's shared DistFROM field;
 * unlike the district action handler, it reloads no schools.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpecCodeUpdateDistFromItemListener implements ItemListener {
	final stSpecCodeUpdate update;

	StSpecCodeUpdateDistFromItemListener(stSpecCodeUpdate update) {
		this.update = update;
	}
	public void itemStateChanged(ItemEvent e) {
		// Keeps DistFROM in step with the district choice as soon as the user picks one.
		update.DistFROM = e.getItem().toString();
	}
}
