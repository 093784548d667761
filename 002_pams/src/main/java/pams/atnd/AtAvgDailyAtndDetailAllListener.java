/*
 * Clears both gender flags on the shared detail window. This undoes whichever of the Male or
 * Female listeners ran last, since those listeners set the same two fields.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Determines if the results will include All statistics.
class AtAvgDailyAtndDetailAllListener implements ActionListener {
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailAllListener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void actionPerformed(ActionEvent e) {
    // Both flags false means no gender filter is applied.
    detail.maleFlag = false;
	detail.femaleFlag = false;
  }
}
