/*
 * Hides the setup dialog it was given and then disposes of it, so its window resources are
 * released; no loader field is read or written here.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Action for the setup dialog's cancel button. It closes the dialog without changing any loader
 * state.
 */
class StAdvisorFastLoaderCancelListener implements ActionListener {
    
    final JDialog setupDial;
    final stAdvisorFastLoader loader;
    
    StAdvisorFastLoaderCancelListener(stAdvisorFastLoader loader, JDialog setupDial) {
        this.loader = loader;
        this.setupDial = setupDial;
    }

    public void actionPerformed(ActionEvent e) {
        
        // Nothing entered in the dialog is applied at this point; only other listeners copy dialog
        // values into the loader.
        setupDial.setVisible(false);
        setupDial.dispose();
    }
}
