package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class atRollCallVerify$3 implements ActionListener {
        final atRollCallVerify this$0;

        atRollCallVerify$3(atRollCallVerify this$0) {
            // Runs on the dispatch thread and hands straight to getSchoolVector2 on the outer
            // instance.
            this.this$0 = this$0;
        }

        public void actionPerformed(ActionEvent e) {
        // Takes no event argument, so the source component is not passed on.
        this$0.getSchoolVector2();
    }
    }
