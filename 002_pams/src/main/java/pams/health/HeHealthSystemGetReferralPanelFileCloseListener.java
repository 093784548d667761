/*
 * Adapter that holds one heHealthSystem.GetReferralPanel and passes each file-close event,
 * unchanged, to that panel's fileClose_actionPerformed, so all the close logic stays on the panel.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the referral panel's file-close menu action to that panel's fileClose_actionPerformed.
 */
class HeHealthSystemGetReferralPanelFileCloseListener implements ActionListener {
  final heHealthSystem.GetReferralPanel adaptee;

  HeHealthSystemGetReferralPanelFileCloseListener(heHealthSystem.GetReferralPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.fileClose_actionPerformed(e);
  }
}
