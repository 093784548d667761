/*
 * Clears both the sped and non-sped flags on the shared detail window.
 * AtAvgDailyAtndDetailOkayListener reads them later, so this choice only takes effect when Okay
 * runs.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Determines if the results will include All statistics and makes the sped and Non flag indicators
// false.
class AtAvgDailyAtndDetailAll2Listener implements ActionListener {
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailAll2Listener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void actionPerformed(ActionEvent e) {
    // With both flags false, AtAvgDailyAtndDetailOkayListener does not build the sped statistics.
    detail.spedFlag = false;
	detail.nonFlag = false;
  }
}
