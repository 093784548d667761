/*
 * Mouse listener for stCustodyReport; it acts on release, not press, so the date picker opens
 * after the click finishes.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * When the mouse is released, the as-of date field is handed to the report's date picker.
 */
class StCustodyReportAsOfDateMouseListener extends MouseAdapter
{
	private final stCustodyReport outer;

	StCustodyReportAsOfDateMouseListener(final stCustodyReport outer)
	{
		super();
		this.outer = outer;
	}

	public void mouseReleased(final MouseEvent e)
	{
		outer.showDate(outer.asofdateT);
	}
}
