/*
 * Ties a mouse press on the second date field to the audit's showDate, passing that fixed field;
 * the MouseEvent itself is not read.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

/**
 * Mouse press on the second date field opens the date picker for that field.
 */
class StDistAuditDate2MouseListener
    extends MouseAdapter {

  final JTextField date2;
  final stDistAudit audit;

  StDistAuditDate2MouseListener(stDistAudit audit, JTextField date2) {
    super();
    this.audit = audit;
    this.date2 = date2;
  }

  /**
   * Pressing rather than clicking means the picker opens even if the mouse moves before release.
   */
  public void mousePressed(MouseEvent e) {
    this.audit.showDate(this.date2);
  }

}
