/*
 * Quit handler for stCustodyReport's setup; unlike OK it builds no headers and runs no query, so
 * the report is left as it was.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel action that only closes the setup frame.
 */
class StCustodyReportQuitSetupListener implements ActionListener
{
	private final stCustodyReport outer;

	StCustodyReportQuitSetupListener(final stCustodyReport outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent e)
	{
		outer.setupFrame.dispose();
	}
}
