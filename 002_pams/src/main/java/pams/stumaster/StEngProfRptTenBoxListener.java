/*
 * Action listener that keeps a reference to its owning report and does nothing when an action
 * arrives.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener whose action does nothing; attaching it changes no state.
 */
class StEngProfRptTenBoxListener implements ActionListener {
    /**
     * The owner is stored only and is never read.
     */
    StEngProfRptTenBoxListener(stEngProfRpt local) {
        outer = local;
    }
    public void actionPerformed(ActionEvent actionevent) {
        /* empty */
    }
   final stEngProfRpt outer; 
}
