package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects male only; the two flags are always set together so they never both read true.
 */
class StCounselorLoaderClosure10 implements ActionListener
{
	private final stCounselorLoader outer;

	StCounselorLoaderClosure10(final stCounselorLoader outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent e)
	{
		outer.maleFlag = true;
		outer.femaleFlag = false;
	}
}
