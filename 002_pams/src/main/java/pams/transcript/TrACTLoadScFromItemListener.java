/*
 * Stores the picked source school in trACTLoad.scFROM. The OK handler reads the choice box again
 * and overwrites this value.
 */
package pams.transcript;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TrACTLoadScFromItemListener implements ItemListener {
	final trACTLoad load;

	TrACTLoadScFromItemListener(trACTLoad load) {
		this.load = load;
	}

	public void itemStateChanged(ItemEvent e) {
			// Keeps the chosen school in step with the choice box as the user changes it.
			load.scFROM = e.getItem().toString();
	}
}
