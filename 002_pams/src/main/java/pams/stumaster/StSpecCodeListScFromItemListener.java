/*
 * Item handler that copies the changed item's text into the parent's shared scFROM field; it keeps
 * no state and checks nothing.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpecCodeListScFromItemListener implements ItemListener {
	final stSpecCodeList parent;

	StSpecCodeListScFromItemListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Stores the chosen item's text as the lower school bound on every item state change.
	 */
	public void itemStateChanged(ItemEvent evt) {
		parent.scFROM = evt.getItem().toString();
	}
}
