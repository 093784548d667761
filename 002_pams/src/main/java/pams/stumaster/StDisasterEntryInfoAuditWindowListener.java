/*
 * Window adapter for stDisasterEntryInfoAudit that overrides only windowClosing. The steps run
 * inside one try, so if closeall throws, thisFrame is neither hidden nor disposed, and the error
 * is printed with toString.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class StDisasterEntryInfoAuditWindowListener extends WindowAdapter
{
	private final stDisasterEntryInfoAudit outer;

	StDisasterEntryInfoAuditWindowListener(final stDisasterEntryInfoAudit outer)
	{
		super();
		this.outer = outer;
	}

	/**
	 * Runs the audit's close routine, then hides and disposes the frame; errors are only printed.
	 */
	public void windowClosing(final WindowEvent e)
	{
		try
		{
			outer.closeall();
			outer.thisFrame.setVisible(false);
			outer.thisFrame.dispose();
		}
		catch (final Exception closewindowerr)
		{
			System.out.println("exception 'closewindowerr' is:  " + closewindowerr.toString());
		}
	}
}
