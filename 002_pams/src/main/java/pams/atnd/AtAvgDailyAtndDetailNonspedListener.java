/*
 * Chooses the non-sped filter on the shared detail window. If install is also set,
 * AtAvgDailyAtndDetailOkayListener then builds the sped statistics object, because nonFlag is
 * true.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Determines if the results will include Non sped statistics and makes the Non flag indicator
// true and the sped flag indicator false. (cause they are exclusive)
class AtAvgDailyAtndDetailNonspedListener implements ActionListener {
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailNonspedListener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void actionPerformed(ActionEvent e) {
    // This is the reverse of AtAvgDailyAtndDetailSpedListener; having both flags true is never produced here.
    detail.nonFlag = true;
	detail.spedFlag = false;
  }
}
