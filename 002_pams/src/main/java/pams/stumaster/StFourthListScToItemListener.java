/*
 * Item listener that writes the text of each event's item into its stFourthList owner's scTO
 * field.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**  An item listener that stores the selected "to" school in the owner.
 *
 */
class StFourthListScToItemListener implements ItemListener {
	final stFourthList owner;
	/**
	 * The owner is held in a final field and is used without a null check.
	 */
	StFourthListScToItemListener(stFourthList _owner) {
		owner = _owner;
	}
	/**
	 * Stores the item's text as is; any later click on generate overwrites it with the choice's
	 * current selection.
	 */
	public void itemStateChanged (ItemEvent e) {
		owner.scTO = e.getItem().toString();
	}
}
