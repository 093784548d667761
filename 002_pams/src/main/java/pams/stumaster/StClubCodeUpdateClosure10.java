package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Records the selected "from" school as the item's text whenever the selection changes.
 */
class StClubCodeUpdateClosure10 implements ItemListener {

	final stClubCodeUpdate update;

	StClubCodeUpdateClosure10(stClubCodeUpdate update) {
		this.update = update;
	}

	public void itemStateChanged(ItemEvent itemevent) {
		update.scFROM = itemevent.getItem().toString();
	}
}
