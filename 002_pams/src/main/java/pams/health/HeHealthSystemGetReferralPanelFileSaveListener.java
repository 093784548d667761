/*
 * Forwards the file-save action event, unchanged, to the referral panel it was built with. It
 * holds no state besides that final panel reference.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the referral panel's file-save menu action to that panel's fileSave_actionPerformed.
 */
class HeHealthSystemGetReferralPanelFileSaveListener implements ActionListener {
  final heHealthSystem.GetReferralPanel adaptee;

  HeHealthSystemGetReferralPanelFileSaveListener(heHealthSystem.GetReferralPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.fileSave_actionPerformed(e);
  }
}
