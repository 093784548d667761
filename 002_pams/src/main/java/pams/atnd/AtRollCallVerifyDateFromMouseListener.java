/*
 * Runs the parent's showDate for the from-date field on mousePressed, so it fires on the press
 * itself rather than waiting for a release or a full click.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    class AtRollCallVerifyDateFromMouseListener extends MouseAdapter {
        final atRollCallVerify parent;

        AtRollCallVerifyDateFromMouseListener(atRollCallVerify parent) {
            this.parent = parent;
        }

        public void mousePressed(MouseEvent me) {
        // Hands DateFromTF to showDate, so the picked date lands in the from-date field.
        parent.showDate(parent.DateFromTF);
    }
    }
