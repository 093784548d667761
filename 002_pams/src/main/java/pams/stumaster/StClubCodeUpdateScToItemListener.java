/*
 * Writes the item text of every item event, select or deselect, into stClubCodeUpdate's scTO; the
 * OK handler later rereads scToC and overwrites it.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Records the selected "to" school as the item's text whenever the selection changes.
 */
class StClubCodeUpdateScToItemListener implements ItemListener {

	final stClubCodeUpdate update;

	StClubCodeUpdateScToItemListener(stClubCodeUpdate update) {
		this.update = update;
	}

	public void itemStateChanged(ItemEvent itemevent) {
		update.scTO = itemevent.getItem().toString();
	}
}
