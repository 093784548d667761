package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the school field opens the school picker.
 */
class AtMissisipiAbsenteeReportClosure14 extends MouseAdapter {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportClosure14(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void mousePressed(final MouseEvent me) {
    // Runs on press rather than click, so a press dragged off the field still opens it.
    report.schoolPicker();
  }
}
