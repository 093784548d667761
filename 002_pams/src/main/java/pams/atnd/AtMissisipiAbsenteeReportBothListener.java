/*
 * Whatever the boxes showed before, a press leaves BothCB selected and clears SpedCB and
 * NonSpedCB, so clicking BothCB when it is already on cannot turn it off, and exactly one of the
 * three stays on.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Both SPED and non-SPED: the three student choices exclude each other.
 */
class AtMissisipiAbsenteeReportBothListener implements ActionListener {
  final atMissisipiAbsenteeReport report;

  AtMissisipiAbsenteeReportBothListener(final atMissisipiAbsenteeReport report) {
    this.report = report;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    report.SpedCB.setSelected(false);
    report.NonSpedCB.setSelected(false);
    report.BothCB.setSelected(true);
  }
}
