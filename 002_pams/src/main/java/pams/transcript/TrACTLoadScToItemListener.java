/*
 * Stores the picked target school in trACTLoad.scTO. The OK handler reads the choice box again and
 * overwrites this value.
 */
package pams.transcript;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TrACTLoadScToItemListener implements ItemListener {
	final trACTLoad load;

	TrACTLoadScToItemListener(trACTLoad load) {
		this.load = load;
	}

	public void itemStateChanged(ItemEvent e) {
			// Keeps the chosen school in step with the choice box as the user changes it.
			load.scTO = e.getItem().toString();
	}
}
