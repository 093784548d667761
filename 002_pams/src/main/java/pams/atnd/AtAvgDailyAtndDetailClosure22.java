package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Makes the FeMale flag indicator false and the male indicator True.
class AtAvgDailyAtndDetailClosure22 implements ActionListener {
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailClosure22(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void actionPerformed(ActionEvent e) {
    // This is the reverse of Closure21.
    detail.maleFlag = true;
	detail.femaleFlag = false;
  }
}
