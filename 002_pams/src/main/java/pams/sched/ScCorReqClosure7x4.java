package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the "from" student from coming after the "to" student when the "to" combo changes.
 */
class ScCorReqClosure7x4 implements ActionListener {
    final scCorReq$7 outer;

    ScCorReqClosure7x4(scCorReq$7 prtstu1) {
        outer = prtstu1;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        int fromndexI = outer.this$0.fromstuCB.getSelectedIndex();
        int tondexI = outer.this$0.tostuCB.getSelectedIndex();
        // When the end falls below the start, the start is moved down to match the end.
        if (tondexI < fromndexI) {
            try {
                outer.this$0.fromstuCB.setSelectedIndex(tondexI);
            } catch (Exception resettocomboex) {
                System.out.println("exception resettocomboex is:  " + resettocomboex);
            }
        }
    }
}
