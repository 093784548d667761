/*
 * Closes the three setup dialogs held by the shared detail window when Cancel is pressed.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Closes the setup dialogs
class AtAvgDailyAtndDetailCancelListener implements ActionListener {
  /**
   * setupDial, setupDial1 and setupDial2 must all be non-null by the time the button fires, or
   * dispose throws partway through.
   */
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailCancelListener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void actionPerformed(ActionEvent e) {
  	// This is Cancel: it closes the dialogs without copying any selection into the detail window.
  	detail.setupDial.dispose();
  	detail.setupDial1.dispose();
  	detail.setupDial2.dispose();
  }
}
