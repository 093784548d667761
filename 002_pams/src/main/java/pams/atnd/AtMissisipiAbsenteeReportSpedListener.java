/*
 * A press forces SpedCB on and NonSpedCB and BothCB off, so exactly one of the three choices is
 * selected after every press, including a second press on SpedCB.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SPED only: the three student choices exclude each other.
 */
class AtMissisipiAbsenteeReportSpedListener implements ActionListener {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportSpedListener(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    report.SpedCB.setSelected(true);
    report.NonSpedCB.setSelected(false);
    report.BothCB.setSelected(false);
  }
}
