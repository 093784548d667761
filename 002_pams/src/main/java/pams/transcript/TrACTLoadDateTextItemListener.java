/*
 * Watches trACTLoad's date choice and, when the NEW DATE entry added by the year listener is
 * picked, passes that choice to showDate.
 */
package pams.transcript;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TrACTLoadDateTextItemListener implements ItemListener {
	final trACTLoad load;

	TrACTLoadDateTextItemListener(trACTLoad load) {
		this.load = load;
	}

	public void itemStateChanged(ItemEvent e) {
		// Choosing the NEW DATE sentinel opens a date picker in place of a test date.
		if (load.dateText.getSelectedItem().toString().equals("NEW DATE")) {
			load.showDate(load.dateText);
		}
	}
}
