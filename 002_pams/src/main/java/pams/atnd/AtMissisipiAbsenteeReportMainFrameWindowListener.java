/*
 * Both closing the report window and iconifying it go to the report's own handlers,
 * mainProgram_windowClosing and mainProgram_windowIconified, with the event unchanged; other
 * window events are ignored.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing or iconifying the report window closes it and its setup box.
 */
class AtMissisipiAbsenteeReportMainFrameWindowListener extends WindowAdapter {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportMainFrameWindowListener(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void windowClosing(final WindowEvent we) {
    report.mainProgram_windowClosing(we);
  }

  @Override
  public void windowIconified(final WindowEvent we) {
    report.mainProgram_windowIconified(we);
  }
}
