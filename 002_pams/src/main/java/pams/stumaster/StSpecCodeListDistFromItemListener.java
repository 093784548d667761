/*
 * Item listener on stSpecCodeList's from-district box. Deselect events also fire, so after a
 * change the last event received leaves its item's text in DistFROM.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpecCodeListDistFromItemListener implements ItemListener {
	final stSpecCodeList parent;

	StSpecCodeListDistFromItemListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Stores the chosen item's text as the lower district bound on every item state change.
	 */
	public void itemStateChanged(ItemEvent evt) {
		parent.DistFROM = evt.getItem().toString();
	}
}
