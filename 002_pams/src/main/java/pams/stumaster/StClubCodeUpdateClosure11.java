package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Records the selected "to" school as the item's text whenever the selection changes.
 */
class StClubCodeUpdateClosure11 implements ItemListener {

	final stClubCodeUpdate update;

	StClubCodeUpdateClosure11(stClubCodeUpdate update) {
		this.update = update;
	}

	public void itemStateChanged(ItemEvent itemevent) {
		update.scTO = itemevent.getItem().toString();
	}
}
