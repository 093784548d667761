/*
 * Works on the from and to student combos held by ScCorReqPrintListener's parent, reached through
 * the outer listener. It compares selected indexes, so both combos must list students in the same
 * order.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the "from" student from coming after the "to" student when the "to" combo changes.
 */
class ScCorReqToStuListener implements ActionListener {
    final ScCorReqPrintListener outer;

    ScCorReqToStuListener(ScCorReqPrintListener prtstu1) {
        outer = prtstu1;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // For example, from index 5 and to index 3 move "from" to 3; a to index of -1 (no
        // selection) moves "from" to -1, clearing it.
        int fromndexI = outer.parent.fromstuCB.getSelectedIndex();
        int tondexI = outer.parent.tostuCB.getSelectedIndex();
        // When the end falls below the start, the start is moved down to match the end.
        if (tondexI < fromndexI) {
            try {
                outer.parent.fromstuCB.setSelectedIndex(tondexI);
            } catch (Exception resettocomboex) {
                System.out.println("exception resettocomboex is:  " + resettocomboex);
            }
        }
    }
}
