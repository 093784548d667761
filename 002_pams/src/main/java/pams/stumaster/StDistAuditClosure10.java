package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

/**
 * Mouse press on the second date field opens the date picker for that field.
 */
class StDistAuditClosure10
    extends MouseAdapter {

  final JTextField date2;
  final stDistAudit audit;

  StDistAuditClosure10(stDistAudit audit, JTextField date2) {
    super();
    this.audit = audit;
    this.date2 = date2;
  }

  public void mousePressed(MouseEvent e) {
    this.audit.showDate(this.date2);
  }

}
