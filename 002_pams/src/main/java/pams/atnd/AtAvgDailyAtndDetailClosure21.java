package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Makes the male flag indicator false and the FeMale indicator True.
class AtAvgDailyAtndDetailClosure21 implements ActionListener {
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailClosure21(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void actionPerformed(ActionEvent e) {
    // Closure22 and Closure23 set the same pair of flags, so the choices stay mutually exclusive.
    detail.maleFlag = false;
	detail.femaleFlag = true;
  }
}
