/*
 * Closing the window counts as a cancel: CANCEL is set before dispose, so code that checks the
 * flag once the dialog is gone sees true.
 */
package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PeContractRolloverSetupWindowListener extends WindowAdapter
{
	final peContractRolloverSetup owner;

	PeContractRolloverSetupWindowListener(peContractRolloverSetup setup)
	{
		owner = setup;
	}

	@Override
	public void windowClosing(WindowEvent evt)
	{
        owner.CANCEL = true;
        owner.dispose();
    }
}
