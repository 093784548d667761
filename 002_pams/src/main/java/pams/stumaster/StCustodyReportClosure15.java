package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel action that only closes the setup frame.
 */
class StCustodyReportClosure15 implements ActionListener
{
	private final stCustodyReport outer;

	StCustodyReportClosure15(final stCustodyReport outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent e)
	{
		outer.setupFrame.dispose();
	}
}
