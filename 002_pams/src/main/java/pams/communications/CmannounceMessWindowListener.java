/*
 * The listener holds the announce form passed at construction and, on a close request, calls its
 * dispose without any other cleanup step.
 */
package pams.communications;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Disposes the announce form when its window is closed

class CmannounceMessWindowListener extends WindowAdapter
{
	final cmannounce announce;
	CmannounceMessWindowListener( cmannounce cmannounce1)
	{
	  	this.announce = cmannounce1;
	}

	/**
	 * Closing the window disposes the announce form directly.
	 */
	public void windowClosing(WindowEvent we)
	{
      		announce.dispose();
	}
}
