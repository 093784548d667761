package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SPED only: the three student choices exclude each other.
 */
class AtMissisipiAbsenteeReportClosure18 implements ActionListener {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportClosure18(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // All three are set, so clicking an already selected box leaves it selected.
    report.SpedCB.setSelected(true);
    report.NonSpedCB.setSelected(false);
    report.BothCB.setSelected(false);
  }
}
