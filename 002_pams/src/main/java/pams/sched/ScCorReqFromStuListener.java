/*
 * Keeps the "to" student in the print dialog at or after the "from" student. It reads both combo
 * boxes on the parent scCorReq through the ScCorReqPrintListener it was built with.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the "to" student from coming before the "from" student when the "from" combo changes.
 */
class ScCorReqFromStuListener implements ActionListener {
    final ScCorReqPrintListener outer;

    /**
     * The print listener is kept, not the combo boxes, so each event reaches the boxes the parent
     * holds at that moment.
     */
    ScCorReqFromStuListener(ScCorReqPrintListener prtstu1) {
        outer = prtstu1;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // An index of -1 means no selection. For example, from 3 and to -1 moves "to" up to 3.
        int fromndexI = outer.parent.fromstuCB.getSelectedIndex();
        int tondexI = outer.parent.tostuCB.getSelectedIndex();
        // When the start passes the end, the end is moved up to match the start.
        if (fromndexI > tondexI) {
            try {
                outer.parent.tostuCB.setSelectedIndex(fromndexI);
            } catch (Exception resetfromcomboex) {
                System.out.println("exception resetfromcomboex is:  " + resetfromcomboex);
            }
        }
    }
}
