/*
 * OK handler for the stCustodyReport setup: headers are created before runQuery, so the table has
 * its columns before any query result is added.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StCustodyReportOkayListener implements ActionListener
{
	private final stCustodyReport outer;

	StCustodyReportOkayListener(final stCustodyReport outer)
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
