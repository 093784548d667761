package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StProgramUpdateClosure14 implements ItemListener
	{
	final stProgramUpdate owner;

	StProgramUpdateClosure14(stProgramUpdate owner)
		{ this.owner = owner; }
		
	/**
	 * Records the district as soon as the selection changes.
	 */
	public void itemStateChanged(ItemEvent e)
		{
		owner.DistFROM=e.getItem().toString();
		};
	}
