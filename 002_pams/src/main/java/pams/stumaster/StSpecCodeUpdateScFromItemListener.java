/*
 * Item handler that writes the changed item's text into stSpecCodeUpdate's shared scFROM field; it
 * holds no state and does no checking.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpecCodeUpdateScFromItemListener implements ItemListener {
	final stSpecCodeUpdate update;

	StSpecCodeUpdateScFromItemListener(stSpecCodeUpdate update) {
		this.update = update;
	}
	public void itemStateChanged(ItemEvent e) {
		// Keeps scFROM in step with the school choice as soon as the user picks one.
		update.scFROM = e.getItem().toString();
	}
}
