package pams.transcript;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TrStateTranscriptSetupDialogClosure19 extends WindowAdapter {
    final trStateTranscript.SetupDialog dialog;

    TrStateTranscriptSetupDialogClosure19(trStateTranscript.SetupDialog dialog) {
        this.dialog = dialog;
    } // end TrStateTranscriptSetupDialogClosure19

    /**
     * Closing the window cancels the DOE run and enables doeButton again so it can be retried.
     */
    public void windowClosing(WindowEvent e) {
        dialog.sc.continueDoe = false;
        dialog.doeButton.setEnabled(true);
  }   // end windowClosing
}
