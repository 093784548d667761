/*
 * Action listener for stCustodyReport whose one step is getSchools, the same call the district
 * listener makes after its own change.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that reloads the school list on the custody report.
 */
class StCustodyReportSetupYearListener implements ActionListener
{
	private final stCustodyReport outer;

	StCustodyReportSetupYearListener(final stCustodyReport outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent e)
	{
		outer.getSchools();
	}
}
