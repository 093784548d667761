/*
 * Action listener on stCounselorLoader paired with the female and all listeners; each one writes
 * both flags, so the last one fired decides the state.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects male only; the two flags are always set together so they never both read true.
 */
class StCounselorLoaderMaleListener implements ActionListener
{
	private final stCounselorLoader outer;

	StCounselorLoaderMaleListener(final stCounselorLoader outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent e)
	{
		outer.maleFlag = true;
		outer.femaleFlag = false;
	}
}
