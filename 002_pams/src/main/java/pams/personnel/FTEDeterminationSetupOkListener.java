/*
 * Handles the setup dialog's OK button: it builds an OkRunnable from this listener, closes the
 * dialog and starts the runnable on a new thread.
 */
package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FTEDeterminationSetupOkListener implements ActionListener{
	final FTEDetermination.Setup setup;

	FTEDeterminationSetupOkListener (FTEDetermination.Setup setup_){
		setup = setup_;
	}
    
    /**
     * The dialog is disposed before the work starts, and the work runs on its own thread so the UI
     * stays responsive.
     */
    public void actionPerformed (ActionEvent e){
		Runnable r = new OkRunnable (this);
        setup.dispose();
		new Thread (r).start();
    }
}
