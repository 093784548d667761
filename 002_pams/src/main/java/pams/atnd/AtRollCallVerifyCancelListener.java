/*
 * Tears down the roll-call verify windows when setup is cancelled.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class AtRollCallVerifyCancelListener implements ActionListener {
        final atRollCallVerify parent;

        AtRollCallVerifyCancelListener(atRollCallVerify parent) {
            this.parent = parent;
        }

        public void actionPerformed(ActionEvent e) {
        // Cancel closes both setup dialogs and the main frame.
        parent.setupDial.dispose();
        parent.InstructDial1.dispose();
        // mainFrame is disposed as well, so cancelling leaves none of the three windows open.
        parent.mainFrame.dispose();
    }
    }
