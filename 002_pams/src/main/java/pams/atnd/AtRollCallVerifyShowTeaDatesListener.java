/*
 * Forwards action events to the parent's showteadatesCB_actionPerformed and does nothing else, so
 * the checkbox logic stays in atRollCallVerify.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class AtRollCallVerifyShowTeaDatesListener implements ActionListener {
        final atRollCallVerify parent;

        AtRollCallVerifyShowTeaDatesListener(atRollCallVerify parent) {
            this.parent = parent;
        }

        public void actionPerformed(ActionEvent ae) {
        // Passes the event through so the handler can read its source.
        parent.showteadatesCB_actionPerformed(ae);
    }
    }
