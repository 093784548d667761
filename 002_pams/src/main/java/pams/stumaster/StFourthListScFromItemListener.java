/*
 * Item listener that writes the text of each event's item into its stFourthList owner's scFROM
 * field.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**  An item listener that stores the selected "from" school in the owner.
 *
 */
class StFourthListScFromItemListener implements ItemListener {
	final stFourthList owner;
	/**
	 * The owner is kept in a final field and must not be null.
	 */
	StFourthListScFromItemListener(stFourthList _owner) {
		owner = _owner;
	}

	/**
	 * Runs on every selection change, so the owner's field always holds the most recently picked
	 * item's text.
	 */
	public void itemStateChanged (ItemEvent e) {
		owner.scFROM = e.getItem().toString();
	}
}
