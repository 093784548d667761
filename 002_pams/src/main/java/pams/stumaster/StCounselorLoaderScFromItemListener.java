/*
 * Item listener that copies each item's text into stCounselorLoader's scFROM; the value is
 * replaced from scFromC when OK is pressed.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StCounselorLoaderScFromItemListener implements ItemListener
{
	private final stCounselorLoader outer;

	StCounselorLoaderScFromItemListener(final stCounselorLoader outer)
	{
		this.outer = outer;
	}

	public void itemStateChanged(final ItemEvent e)
	{
		// Takes the item from every state change, so a deselect event also overwrites the value.
		outer.scFROM = e.getItem().toString();
	}
}
