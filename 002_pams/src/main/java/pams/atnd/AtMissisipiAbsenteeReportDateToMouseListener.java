/*
 * Calls showDate with DateToTF on every mouse press in the to-date field; it reacts to the press
 * rather than waiting for a full click.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the to date opens the calendar for it.
 */
class AtMissisipiAbsenteeReportDateToMouseListener extends MouseAdapter {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportDateToMouseListener(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void mousePressed(final MouseEvent me) {
    report.showDate(report.DateToTF);
  }
}
