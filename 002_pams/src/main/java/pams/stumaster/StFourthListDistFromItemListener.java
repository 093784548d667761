/*
 * Item listener that copies the text of the item in each item event into its stFourthList owner's
 * DistFROM field.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**  An item listener that stores the selected "from" district in the owner.
 *
 */
class StFourthListDistFromItemListener implements ItemListener {
	final stFourthList owner;
	StFourthListDistFromItemListener(stFourthList _owner) {
		owner = _owner;
	}
	
	/**
	 * Keeps the owner's "from" district in step with the choice as the user changes it.
	 */
	public void itemStateChanged (ItemEvent e) {
		// The OK listener later rereads the choice directly, so this value only lasts until
		// generate is pressed.
		owner.DistFROM = e.getItem().toString();
	}
}
