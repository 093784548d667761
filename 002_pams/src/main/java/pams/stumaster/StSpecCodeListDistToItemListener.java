/*
 * Item listener on stSpecCodeList's to-district box. Each event overwrites DistTO on its own,
 * independent of DistFROM, so both bounds are stored exactly as picked.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpecCodeListDistToItemListener implements ItemListener {
	final stSpecCodeList parent;

	StSpecCodeListDistToItemListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Stores the chosen item's text as the upper district bound on every item state change.
	 */
	public void itemStateChanged(ItemEvent evt) {
		parent.DistTO = evt.getItem().toString();
	}
}
