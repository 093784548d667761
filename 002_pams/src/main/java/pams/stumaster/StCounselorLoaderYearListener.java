/*
 * Action listener on the year combo of stCounselorLoader: it stores the new year, reloads
 * districts and sites, then refills distFromC, scFromC and scToC from them.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StCounselorLoaderYearListener implements ActionListener
{
	private final stCounselorLoader outer;

	StCounselorLoaderYearListener(final stCounselorLoader outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent event)
	{
		outer.schoolYear = (String) outer.year.getSelectedItem();

		// The year is set first, because the district and site reloads below come after it.
		outer.District();
		outer.Site();

		outer.loadDistrict(outer.distFromC);
		outer.loadSchool(outer.scFromC);
		outer.loadSchool(outer.scToC);
	}
}
