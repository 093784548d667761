/*
 * Writes the item text of every item event, select or deselect, into stClubCodeUpdate's scFROM;
 * the OK handler later rereads scFromC and overwrites it.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Records the selected "from" school as the item's text whenever the selection changes.
 */
class StClubCodeUpdateScFromItemListener implements ItemListener {

	final stClubCodeUpdate update;

	StClubCodeUpdateScFromItemListener(stClubCodeUpdate update) {
		this.update = update;
	}

	public void itemStateChanged(ItemEvent itemevent) {
		update.scFROM = itemevent.getItem().toString();
	}
}
