/*
 * Shows the wait cursor on setupDial, runs getAbsenteeCountTable on the event thread, and only
 * then disposes the setup box.
 */
package pams.atnd;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Okay: counts the absentees with the setup's choices (the count rebuilds the table) and closes the setup box.
 */
class AtMissisipiAbsenteeReportOkayListener implements ActionListener {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportOkayListener(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    report.setupDial.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    report.getAbsenteeCountTable();
    // Disposal comes after the count, so a count that throws leaves the box open.
    report.setupDial.dispose();
  }
}
