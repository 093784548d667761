package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    class atRollCallVerify$6 extends MouseAdapter {
        final atRollCallVerify this$0;

        atRollCallVerify$6(atRollCallVerify this$0) {
            this.this$0 = this$0;
        }

        public void mousePressed(MouseEvent me) {
        // Same as the from-date listener, but targets DateToTF.
        this$0.showDate(this$0.DateToTF);
    }
    }
