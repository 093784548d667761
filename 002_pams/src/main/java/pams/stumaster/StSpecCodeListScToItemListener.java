/*
 * Item handler that copies the changed item's text into the parent's shared scTO field unchecked,
 * so a blank item is stored as well.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpecCodeListScToItemListener implements ItemListener {
	final stSpecCodeList parent;

	StSpecCodeListScToItemListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Stores the chosen item's text as the upper school bound; fires on both selection and
	 * deselection.
	 */
	public void itemStateChanged(ItemEvent evt) {
		parent.scTO = evt.getItem().toString();
	}
}
