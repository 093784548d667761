/*
 * When the permission message window is closed from its window controls, messWindow is disposed,
 * which releases its native resources rather than only hiding it.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the permission message disposes it.
 */
class AtMissisipiAbsenteeReportMessageWindowListener extends WindowAdapter {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportMessageWindowListener(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void windowClosing(final WindowEvent we) {
    report.messWindow.dispose();
  }
}
