/*
 * Close handler for scResoGradeSummary that runs closeall and then hides, disposes and nulls
 * thisFrame, all inside one try block.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the summary's resources, then hides, disposes and forgets its frame.
 */
class ScResoGradeSummaryWindowListener
extends WindowAdapter {
    final scResoGradeSummary summary;

    ScResoGradeSummaryWindowListener(scResoGradeSummary summary) {
        this.summary = summary;
    }

    public void windowClosing(WindowEvent windowEvent) {
        // Errors are printed instead of thrown so a failing cleanup cannot stop the window close
        // event.
        try {
            // If closeall throws, the frame is neither hidden nor disposed, because the later
            // steps share its try block.
            this.summary.closeall();
            this.summary.thisFrame.setVisible(false);
            this.summary.thisFrame.dispose();
            this.summary.thisFrame = null;
        }
        catch (Exception mainwincloseerr) {
            System.out.println("exception mainwincloseerr is:  " + mainwincloseerr.toString());
        }
    }
}
