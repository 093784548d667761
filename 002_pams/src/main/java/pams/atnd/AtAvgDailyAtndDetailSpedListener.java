/*
 * Chooses the sped filter on the shared detail window. Together with the special checkbox, this
 * makes AtAvgDailyAtndDetailOkayListener create the miscSpedStats object when Okay is pressed.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Determines if the results will include sped statistics and makes the sped flag indicator
// true and the non flag indicator false. (cause they are exclusive)
class AtAvgDailyAtndDetailSpedListener implements ActionListener {
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailSpedListener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void actionPerformed(ActionEvent e) {
    // AtAvgDailyAtndDetailNonspedListener and AtAvgDailyAtndDetailAll2Listener set these same two flags, so exactly one of the three sped choices
    // is in force at a time.
    detail.spedFlag = true;
	detail.nonFlag = false;
  }
}
