package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel action: closes the setup dialog without running or saving anything.
 */
class StEngProfRptClosure22 implements ActionListener {
    StEngProfRptClosure22(stEngProfRpt local) {
        outer = local; 
    }
    public void actionPerformed(ActionEvent actionevent) {
        outer.setupDial.dispose();
    }
    final stEngProfRpt outer;
}
