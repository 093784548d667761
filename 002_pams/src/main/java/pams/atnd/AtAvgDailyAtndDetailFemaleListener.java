/*
 * Selects the female filter by writing both gender flags on the shared detail window at once, so
 * an earlier Male choice never stays set alongside it.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Makes the male flag indicator false and the FeMale indicator True.
class AtAvgDailyAtndDetailFemaleListener implements ActionListener {
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailFemaleListener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void actionPerformed(ActionEvent e) {
    // AtAvgDailyAtndDetailMaleListener and AtAvgDailyAtndDetailAllListener set the same pair of flags, so the choices stay mutually exclusive.
    detail.maleFlag = false;
	detail.femaleFlag = true;
  }
}
