package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the referral panel's file-close menu action to that panel's fileClose_actionPerformed.
 */
class HeHealthSystemGetReferralPanelClosure2 implements ActionListener {
  final heHealthSystem.GetReferralPanel adaptee;

  HeHealthSystemGetReferralPanelClosure2(heHealthSystem.GetReferralPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.fileClose_actionPerformed(e);
  }
}
