/*
 * Handles the setup dialog's cancel button by disposing the dialog, so no determination work is
 * started from it.
 */
package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FTEDeterminationSetupCancelListener implements ActionListener{
	final FTEDetermination.Setup setup;
	
	FTEDeterminationSetupCancelListener (FTEDetermination.Setup setup_){
		setup = setup_;
	}
    /**
     * Closes the setup dialog without running anything.
     */
    public void actionPerformed (ActionEvent e){
        setup.dispose();
    }
}
