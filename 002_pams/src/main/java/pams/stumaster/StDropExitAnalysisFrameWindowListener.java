/*
 * Close handler for the analysis's separate thisFrame. It hides the frame, disposes it, and only
 * then clears the reference, since the reference is needed by the two calls before it.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On close, hides and disposes the frame, then nulls thisFrame so later code can see that no
 * window is open.
 */
class StDropExitAnalysisFrameWindowListener
    extends WindowAdapter {

  final stDropExitAnalysis analysis;

  public void windowClosing(WindowEvent we) {
    this.analysis.thisFrame.setVisible(false);
    this.analysis.thisFrame.dispose();
    this.analysis.thisFrame = null;
  }

  StDropExitAnalysisFrameWindowListener(stDropExitAnalysis analysis) {
    super();
    this.analysis = analysis;
  }

}
