/*
 * Window adapter for stCounselorLoader that overrides only windowClosing; other window events use
 * WindowAdapter's empty methods.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the owning loader window when the user closes it.
 */
class StCounselorLoaderMessWindowListener extends WindowAdapter
{
	private final stCounselorLoader outer;

	StCounselorLoaderMessWindowListener(final stCounselorLoader outer)
	{
		super();
		this.outer = outer;
	}

	public void windowClosing(final WindowEvent we)
	{
		outer.dispose();
	}
}
