/*
 * A mouse press in DateFromTF, not a full click, calls showDate with that field, so showDate works
 * on the from-date field.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the from date opens the calendar for it.
 */
class AtMissisipiAbsenteeReportDateFromMouseListener extends MouseAdapter {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportDateFromMouseListener(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void mousePressed(final MouseEvent me) {
    report.showDate(report.DateFromTF);
  }
}
