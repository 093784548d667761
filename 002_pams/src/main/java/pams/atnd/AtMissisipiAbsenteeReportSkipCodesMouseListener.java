/*
 * Forwards completed mouse clicks in the skip codes field to skipcodesTF_mouseClicked of the
 * atMissisipiAbsenteeReport given at construction, passing the event unchanged.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the skip codes field opens the code selection.
 */
class AtMissisipiAbsenteeReportSkipCodesMouseListener extends MouseAdapter {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportSkipCodesMouseListener(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void mouseClicked(final MouseEvent me) {
    report.skipcodesTF_mouseClicked(me);
  }
}
