/*
 * Action listener on stConcourseLibImpExp that delegates straight to getSchools; any clearing of
 * the old school list must happen inside that method, since this handler does none.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that reloads the school list on the owning dialog when fired.
 */
class StConcourseLibImpExpDistrictListener implements ActionListener
{
	private final stConcourseLibImpExp outer;

	StConcourseLibImpExpDistrictListener(final stConcourseLibImpExp outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent ae)
	{
		outer.getSchools();
	}
}
