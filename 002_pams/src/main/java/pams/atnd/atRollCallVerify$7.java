package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class atRollCallVerify$7 implements ActionListener {
        final atRollCallVerify this$0;

        atRollCallVerify$7(atRollCallVerify this$0) {
            this.this$0 = this$0;
        }

        public void actionPerformed(ActionEvent ae) {
        // Passes the event through unchanged to the handler on the outer instance.
        this$0.showteatodayCB_actionPerformed(ae);
    }
    }
