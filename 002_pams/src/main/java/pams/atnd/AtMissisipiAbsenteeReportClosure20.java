package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Both SPED and non-SPED: the three student choices exclude each other.
 */
class AtMissisipiAbsenteeReportClosure20 implements ActionListener {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportClosure20(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    report.SpedCB.setSelected(false);
    report.NonSpedCB.setSelected(false);
    // All three are set, so clicking an already selected box leaves it selected, like a radio
    // group.
    report.BothCB.setSelected(true);
  }
}
