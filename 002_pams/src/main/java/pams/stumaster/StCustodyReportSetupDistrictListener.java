/*
 * Action listener on stCustodyReport that hands the work to getSchools; the year listener makes
 * the same call, so both refresh the schools alike.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A second action source that also triggers the school reload.
 */
class StCustodyReportSetupDistrictListener implements ActionListener
{
	private final stCustodyReport outer;

	StCustodyReportSetupDistrictListener(final stCustodyReport outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent e)
	{
		outer.getSchools();
	}
}
