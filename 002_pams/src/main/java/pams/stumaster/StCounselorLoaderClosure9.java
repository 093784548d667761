package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StCounselorLoaderClosure9 implements ActionListener
{
	private final stCounselorLoader outer;

	StCounselorLoaderClosure9(final stCounselorLoader outer)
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
