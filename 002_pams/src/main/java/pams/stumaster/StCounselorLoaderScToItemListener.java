/*
 * Item listener keeping stCounselorLoader's scTO in step with a combo's items; OK later replaces
 * it with scToC's current selection.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StCounselorLoaderScToItemListener implements ItemListener
{
	private final stCounselorLoader outer;

	StCounselorLoaderScToItemListener(final stCounselorLoader outer)
	{
		this.outer = outer;
	}

	public void itemStateChanged(final ItemEvent e)
	{
		// Fires on both selection and deselection, so the last event wins.
		outer.scTO = e.getItem().toString();
	}
}
