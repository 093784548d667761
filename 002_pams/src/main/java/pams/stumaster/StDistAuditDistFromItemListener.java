/*
 * Item listener that writes the string form of the newly chosen district into the audit's
 * DistFROM. The OK handler later reads the choice again.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps DistFROM in step with the district choice as it changes.
 */
class StDistAuditDistFromItemListener
    implements ItemListener {

  final stDistAudit audit;

  StDistAuditDistFromItemListener(stDistAudit audit) {
    this.audit = audit;
  }

  public void itemStateChanged(ItemEvent e) {
    String str = e.getItem().toString();
    this.audit.DistFROM = str;
  }

}
