/*
 * Window-closing handler that disposes the stDropExitAnalysis object itself, unlike the frame
 * listener, which disposes and clears thisFrame.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window close disposes the analysis itself.
 */
class StDropExitAnalysisWindowListener
    extends WindowAdapter {

  final stDropExitAnalysis analysis;

  public void windowClosing(WindowEvent we) {
    this.analysis.dispose();
  }

  StDropExitAnalysisWindowListener(stDropExitAnalysis analysis) {
    super();
    this.analysis = analysis;
  }

}
