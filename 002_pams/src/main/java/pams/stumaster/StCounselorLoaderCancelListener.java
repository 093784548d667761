/*
 * Cancel handler for stCounselorLoader that disposes setupDial2 and then setupDial, the same two
 * dialogs in the same order the OK handler closes after codeList.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StCounselorLoaderCancelListener implements ActionListener
{
	private final stCounselorLoader outer;

	StCounselorLoaderCancelListener(final stCounselorLoader outer)
	{
		this.outer = outer;
	}

	/**
	 * Cancel action that closes both setup dialogs without copying any selections.
	 */
	public void actionPerformed(final ActionEvent e)
	{
		outer.setupDial2.dispose();
		outer.setupDial.dispose();
	}
}
