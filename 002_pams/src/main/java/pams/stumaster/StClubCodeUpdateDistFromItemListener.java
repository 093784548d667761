/*
 * Item listener that keeps stClubCodeUpdate's DistFROM field in step with a combo box; a later OK
 * press overwrites DistFROM again from distFromC.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Records the selected "from" district as the item's text whenever the selection changes.
 */
class StClubCodeUpdateDistFromItemListener implements ItemListener {

	final stClubCodeUpdate update;

	StClubCodeUpdateDistFromItemListener(stClubCodeUpdate update) {
		this.update = update;
	}

	public void itemStateChanged(ItemEvent itemevent) {
		update.DistFROM = itemevent.getItem().toString();
	}
}
