/*
 * Holds one peEEOCreport; on a close request it disposes that report window and does no other
 * cleanup.
 */
package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Releases the report window when the user closes it.
 */
class PeEEOCreportMessWindowListener extends WindowAdapter
{

	final peEEOCreport report;

	PeEEOCreportMessWindowListener(peEEOCreport creport)
	{

		super();
		report = creport;
	}

	@Override
	public void windowClosing(WindowEvent we)
	{
         report.dispose();
	}
}
