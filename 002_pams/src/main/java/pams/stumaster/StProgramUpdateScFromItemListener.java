/*
 * Item listener that copies the changed item's text into stProgramUpdate.scFROM. Both select and
 * deselect events overwrite it, so the last event wins.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StProgramUpdateScFromItemListener implements ItemListener
	{
	final stProgramUpdate owner;

	StProgramUpdateScFromItemListener(stProgramUpdate owner)
		{ this.owner = owner; }
		
	/**
	 * Records the school as soon as the selection changes.
	 */
	public void itemStateChanged( ItemEvent e)
		{
		owner.scFROM=e.getItem().toString();
		};
	}
