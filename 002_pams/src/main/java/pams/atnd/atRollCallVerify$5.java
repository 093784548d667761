package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    class atRollCallVerify$5 extends MouseAdapter {
        final atRollCallVerify this$0;

        atRollCallVerify$5(atRollCallVerify this$0) {
            this.this$0 = this$0;
        }

        public void mousePressed(MouseEvent me) {
        // Hands DateFromTF to showDate, so the picked date lands in the from-date field.
        this$0.showDate(this$0.DateFromTF);
    }
    }
