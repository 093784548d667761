/*
 * Runs the parent's showDate for the to-date field on mousePressed. With its from-date twin, it
 * lets both date fields share the same showDate routine.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    class AtRollCallVerifyDateToMouseListener extends MouseAdapter {
        final atRollCallVerify parent;

        AtRollCallVerifyDateToMouseListener(atRollCallVerify parent) {
            this.parent = parent;
        }

        public void mousePressed(MouseEvent me) {
        // Same as the from-date listener, but targets DateToTF.
        parent.showDate(parent.DateToTF);
    }
    }
