/*
 * Selects the male filter by writing both gender flags on the shared detail window together, so an
 * earlier Female choice is cleared in the same step.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Makes the FeMale flag indicator false and the male indicator True.
class AtAvgDailyAtndDetailMaleListener implements ActionListener {
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailMaleListener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void actionPerformed(ActionEvent e) {
    // This is the reverse of AtAvgDailyAtndDetailFemaleListener.
    detail.maleFlag = true;
	detail.femaleFlag = false;
  }
}
