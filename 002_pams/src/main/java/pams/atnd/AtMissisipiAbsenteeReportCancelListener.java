/*
 * Disposes the report's setupDial without calling getAbsenteeCountTable, so pressing Cancel runs
 * no count and leaves the table as it was.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel closes the setup box.
 */
class AtMissisipiAbsenteeReportCancelListener implements ActionListener {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportCancelListener(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    report.setupDial.dispose();
  }
}
