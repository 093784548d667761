/*
 * Action listener on stCounselorLoader that sets both maleFlag and femaleFlag to false, a state
 * distinct from the male and female listeners, which each set exactly one flag.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StCounselorLoaderAllListener implements ActionListener
{
	private final stCounselorLoader outer;

	StCounselorLoaderAllListener(final stCounselorLoader outer)
	{
		this.outer = outer;
	}

	/**
	 * Clears both gender flags, so neither male nor female is chosen.
	 */
	public void actionPerformed(final ActionEvent e)
	{
		outer.maleFlag = false;
		outer.femaleFlag = false;
	}
}
