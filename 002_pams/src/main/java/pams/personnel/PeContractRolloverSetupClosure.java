package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PeContractRolloverSetupClosure extends WindowAdapter
{
	final peContractRolloverSetup owner;

	PeContractRolloverSetupClosure(peContractRolloverSetup setup)
	{
		owner = setup;
	}

	@Override
	public void windowClosing(WindowEvent evt)
	{
        // Closing the window counts as a cancel, so the flag is set before the frame is disposed.
        owner.CANCEL = true;
        owner.dispose();
    }
}
