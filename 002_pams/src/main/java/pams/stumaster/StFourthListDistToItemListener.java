/*
 * Item listener that copies the text of the item in each item event into its stFourthList owner's
 * DistTO field.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**  An item listener that stores the selected "to" district in the owner.
 *
 */
class StFourthListDistToItemListener implements ItemListener {
	final stFourthList owner;
	StFourthListDistToItemListener(stFourthList _owner) {
		owner = _owner;
	}

	/**
	 * Keeps the owner's "to" district in step with the choice as the user changes it.
	 */
	public void itemStateChanged (ItemEvent e) {
		// Generate later overwrites DistTO from the choice itself, so this copy only lasts until
		// then.
		owner.DistTO = e.getItem().toString();
	}
}
