/*
 * Ties a mouse press on the third date field to the audit's showDate, passing that fixed field;
 * the MouseEvent itself is not read.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

/**
 * Mouse press on the third date field opens the date picker for that field.
 */
class StDistAuditDate3MouseListener
    extends MouseAdapter {

  final JTextField date3;
  final stDistAudit audit;

  StDistAuditDate3MouseListener(stDistAudit audit, JTextField date3) {
    super();
    this.audit = audit;
    this.date3 = date3;
  }

  /**
   * Pressing rather than clicking means the picker opens even if the mouse moves before release.
   */
  public void mousePressed(MouseEvent e) {
    this.audit.showDate(this.date3);
  }

}
