/*
 * Forwards action events to the parent's showteatodayCB_actionPerformed. Together with the dates
 * listener, it routes each of the two mode checkboxes to its own handler on atRollCallVerify.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class AtRollCallVerifyShowTeaTodayListener implements ActionListener {
        final atRollCallVerify parent;

        AtRollCallVerifyShowTeaTodayListener(atRollCallVerify parent) {
            this.parent = parent;
        }

        public void actionPerformed(ActionEvent ae) {
        // Passes the event through unchanged to the handler on the outer instance.
        parent.showteatodayCB_actionPerformed(ae);
    }
    }
