package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class atRollCallVerify$4 implements ActionListener {
        final atRollCallVerify this$0;

        atRollCallVerify$4(atRollCallVerify this$0) {
            this.this$0 = this$0;
        }

        public void actionPerformed(ActionEvent ae) {
        // Passes the event through so the handler can read its source.
        this$0.showteadatesCB_actionPerformed(ae);
    }
    }
