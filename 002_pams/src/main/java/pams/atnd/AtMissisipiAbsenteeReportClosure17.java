package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the skip codes field opens the code selection.
 */
class AtMissisipiAbsenteeReportClosure17 extends MouseAdapter {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportClosure17(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void mouseClicked(final MouseEvent me) {
    // Uses mouseClicked, so a press dragged off the field before release opens nothing.
    report.skipcodesTF_mouseClicked(me);
  }
}
