package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class atRollCallVerify$9 implements ActionListener {
        final atRollCallVerify this$0;

        atRollCallVerify$9(atRollCallVerify this$0) {
            this.this$0 = this$0;
        }

        public void actionPerformed(ActionEvent e) {
        // Cancel closes both setup dialogs and the main frame.
        this$0.setupDial.dispose();
        this$0.InstructDial1.dispose();
        this$0.mainFrame.dispose();
    }
    }
