/*
 * Cancel button handler for the district audit setup. It disposes the inner setupDial2 before the
 * outer setupDial and leaves every audit field as it was.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel handler: closes both setup dialogs without running anything.
 */
class StDistAuditCancelListener
    implements ActionListener {

  final stDistAudit audit;

  StDistAuditCancelListener(stDistAudit audit) {
    this.audit = audit;
  }

  public void actionPerformed(ActionEvent e) {
    this.audit.setupDial2.dispose();
    this.audit.setupDial.dispose();
  }

}
