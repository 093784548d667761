/*
 * Closing handler for a window of trStateTranscript's setup dialog. It stops further DOE work by
 * clearing sc.continueDoe, the same flag the gather-window listener clears.
 */
package pams.transcript;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TrStateTranscriptSetupDialogWritingWindowListener extends WindowAdapter {
    final trStateTranscript.SetupDialog dialog;

    TrStateTranscriptSetupDialogWritingWindowListener(trStateTranscript.SetupDialog dialog) {
        this.dialog = dialog;
    } // end TrStateTranscriptSetupDialogWritingWindowListener

    /**
     * Closing the window cancels the DOE run and enables doeButton again so it can be retried.
     */
    public void windowClosing(WindowEvent e) {
        dialog.sc.continueDoe = false;
        dialog.doeButton.setEnabled(true);
    } // end windowClosing
}
