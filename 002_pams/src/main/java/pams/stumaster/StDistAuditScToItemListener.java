/*
 * Item listener that writes the newly chosen "to" school into the audit's scTO. The OK handler
 * reads the choice again later.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps scTO in step with the "to" school choice as it changes.
 */
class StDistAuditScToItemListener
    implements ItemListener {

  final stDistAudit audit;

  StDistAuditScToItemListener(stDistAudit audit) {
    this.audit = audit;
  }

  public void itemStateChanged(ItemEvent e) {
    String str = e.getItem().toString();
    this.audit.scTO = str;
  }

}
