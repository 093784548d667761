package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StCustodyReportClosure14 implements ActionListener
{
	private final stCustodyReport outer;

	StCustodyReportClosure14(final stCustodyReport outer)
	{
		this.outer = outer;
	}

	/**
	 * The setup frame closes before headers are built and the query runs.
	 */
	public void actionPerformed(final ActionEvent e)
	{
		outer.setupFrame.dispose();
		outer.createTableHeaders();
		outer.runQuery();
	}
}
