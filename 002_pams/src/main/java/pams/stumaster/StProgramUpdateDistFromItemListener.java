/*
 * Item listener on stProgramUpdate's from-district box. Deselection events also fire, so the last
 * event received sets DistFROM.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StProgramUpdateDistFromItemListener implements ItemListener
	{
	final stProgramUpdate owner;

	StProgramUpdateDistFromItemListener(stProgramUpdate owner)
		{ this.owner = owner; }
		
	/**
	 * Records the district as soon as the selection changes.
	 */
	public void itemStateChanged(ItemEvent e)
		{
		owner.DistFROM=e.getItem().toString();
		};
	}
