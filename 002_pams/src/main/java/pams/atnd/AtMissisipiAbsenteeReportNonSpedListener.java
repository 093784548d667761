/*
 * A press always leaves NonSpedCB selected and clears SpedCB and BothCB, so the handler keeps a
 * one-of-three choice even when the user clicks NonSpedCB while it is already on.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Non-SPED only: the three student choices exclude each other.
 */
class AtMissisipiAbsenteeReportNonSpedListener implements ActionListener {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportNonSpedListener(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    report.SpedCB.setSelected(false);
    report.NonSpedCB.setSelected(true);
    report.BothCB.setSelected(false);
  }
}
