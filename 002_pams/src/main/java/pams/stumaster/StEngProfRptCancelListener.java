/*
 * English proficiency setup cancel handler. Unlike the district audit and drop-out cancel
 * handlers, it disposes only setupDial.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel action: closes the setup dialog without running or saving anything.
 */
class StEngProfRptCancelListener implements ActionListener {
    StEngProfRptCancelListener(stEngProfRpt local) {
        outer = local; 
    }
    public void actionPerformed(ActionEvent actionevent) {
        outer.setupDial.dispose();
    }
    final stEngProfRpt outer;
}
