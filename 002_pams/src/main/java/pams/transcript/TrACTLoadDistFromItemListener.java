/*
 * Stores the picked source district in trACTLoad.DistFROM. The OK handler reads the choice box
 * again and overwrites this value.
 */
package pams.transcript;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TrACTLoadDistFromItemListener implements ItemListener {
	final trACTLoad load;

	TrACTLoadDistFromItemListener(trACTLoad load) {
		this.load = load;
	}

	public void itemStateChanged(ItemEvent e) {
			// Keeps the chosen district in step with the choice box as the user changes it.
			load.DistFROM = e.getItem().toString();
	}
}
