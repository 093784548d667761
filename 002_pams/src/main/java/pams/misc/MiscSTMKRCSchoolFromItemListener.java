/*
 * Item listener that makes the parent reload its end dates through GetMPEndDates whenever a new
 * item becomes selected. It keeps only the parent reference.
 */
package pams.misc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Reloads end dates on the parent when an item is chosen.
 */
class MiscSTMKRCSchoolFromItemListener
    implements ItemListener {

  final miscSTMKRC parent;

  MiscSTMKRCSchoolFromItemListener(miscSTMKRC stmkrc) {
    parent = stmkrc;
  }

  public void itemStateChanged(ItemEvent ie) {
    // Ignores deselect events so the reload happens once per change.
    if (ie.getStateChange() == ItemEvent.SELECTED) {
      parent.GetMPEndDates();
    }
  }
}
