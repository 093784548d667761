package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StCounselorLoaderClosure6 implements ItemListener
{
	private final stCounselorLoader outer;

	StCounselorLoaderClosure6(final stCounselorLoader outer)
	{
		this.outer = outer;
	}

	public void itemStateChanged(final ItemEvent e)
	{
		// Takes the item from every state change, so a deselect event also overwrites the value.
		outer.scFROM = e.getItem().toString();
	}
}
