/*
 * Window adapter for stDateRequestAudit; only windowClosing is overridden, and any hiding or
 * disposing of the window is left to closeall.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Lets the audit clean up through its own close routine when the window closes.
 */
class StDateRequestAuditWindowListener extends WindowAdapter
{
	private final stDateRequestAudit outer;

	StDateRequestAuditWindowListener(final stDateRequestAudit outer)
	{
		super();
		this.outer = outer;
	}

	public void windowClosing(final WindowEvent we)
	{
		outer.closeall();
	}
}
