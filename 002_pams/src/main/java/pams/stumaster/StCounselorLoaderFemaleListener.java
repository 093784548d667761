/*
 * Action listener for stCounselorLoader's female choice; together with the male and all listeners
 * it keeps maleFlag and femaleFlag from both being true.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StCounselorLoaderFemaleListener implements ActionListener
{
	private final stCounselorLoader outer;

	StCounselorLoaderFemaleListener(final stCounselorLoader outer)
	{
		this.outer = outer;
	}

	/**
	 * Selects female only and clears the male flag.
	 */
	public void actionPerformed(final ActionEvent e)
	{
		outer.maleFlag = false;
		outer.femaleFlag = true;
	}
}
