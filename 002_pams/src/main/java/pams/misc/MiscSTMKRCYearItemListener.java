/*
 * Keeps the marking period end dates in step with the chosen year: each newly selected item of the
 * parent's year box reloads them through GetMPEndDates.
 */
package pams.misc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Reloads end dates on the parent when an item is chosen.
 */
class MiscSTMKRCYearItemListener
    implements ItemListener {

  final miscSTMKRC parent;

  MiscSTMKRCYearItemListener(miscSTMKRC stmkrc) {
    parent = stmkrc;
  }

  public void itemStateChanged(ItemEvent ie) {
    // Both a deselect and a select event fire, so only selection triggers the reload.
    if (ie.getStateChange() == ItemEvent.SELECTED) {
      parent.GetMPEndDates();
    }
  }
}
