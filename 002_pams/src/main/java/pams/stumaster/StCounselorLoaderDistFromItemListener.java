/*
 * Item listener that mirrors the district combo's items into stCounselorLoader's DistFROM; the OK
 * handler reads distFromC again and overwrites it.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StCounselorLoaderDistFromItemListener implements ItemListener
{
	private final stCounselorLoader outer;

	StCounselorLoaderDistFromItemListener(final stCounselorLoader outer)
	{
		this.outer = outer;
	}

	public void itemStateChanged(final ItemEvent e)
	{
		// Each item event, selected or not, replaces the stored district.
		outer.DistFROM = e.getItem().toString();
	}
}
