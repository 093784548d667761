/*
 * A mouse press in the school field calls the report's schoolPicker; the listener reacts to
 * presses, not to completed clicks.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the school field opens the school picker.
 */
class AtMissisipiAbsenteeReportSchoolMouseListener extends MouseAdapter {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportSchoolMouseListener(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void mousePressed(final MouseEvent me) {
    report.schoolPicker();
  }
}
