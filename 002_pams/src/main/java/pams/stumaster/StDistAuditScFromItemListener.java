/*
 * Item listener that writes the newly chosen "from" school into the audit's scFROM. The OK handler
 * reads the choice again later.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps scFROM in step with the "from" school choice as it changes.
 */
class StDistAuditScFromItemListener
    implements ItemListener {

  final stDistAudit audit;

  StDistAuditScFromItemListener(stDistAudit audit) {
    this.audit = audit;
  }

  public void itemStateChanged(ItemEvent e) {
    String str = e.getItem().toString();
    this.audit.scFROM = str;
  }

}
