package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Determines if the results will include All statistics and makes the sped and Non flag indicators
// false.
class AtAvgDailyAtndDetailClosure20 implements ActionListener {
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailClosure20(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void actionPerformed(ActionEvent e) {
    // With both flags false, Closure24 does not build the sped statistics.
    detail.spedFlag = false;
	detail.nonFlag = false;
  }
}
