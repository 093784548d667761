/*
 * Ties a mouse press on the first date field to the audit's showDate, passing that fixed field;
 * the MouseEvent itself is not read.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

/**
 * Mouse press on the first date field opens the date picker for that field.
 */
class StDistAuditDate1MouseListener
    extends MouseAdapter {

  final JTextField date1;
  final stDistAudit audit;

  StDistAuditDate1MouseListener(stDistAudit audit, JTextField date1) {
    super();
    this.audit = audit;
    this.date1 = date1;
  }

  /**
   * Pressing rather than clicking means the picker opens even if the mouse moves before release.
   */
  public void mousePressed(MouseEvent e) {
    this.audit.showDate(this.date1);
  }

}
