/*
 * Writes the raw text of each school-from item event onto the shared stLockerNo with no trimming;
 * the OK and mouse actions later overwrite it from the combo.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item listener that copies the chosen item's text into scFROM; both selection and deselection
 * events land here, so the last event received wins.
 */
class StLockerNoScFromItemListener implements ItemListener {
   final stLockerNo locker;

   StLockerNoScFromItemListener(stLockerNo no) {
      this.locker = no;
   }

   @Override
   public void itemStateChanged(ItemEvent e) {
      this.locker.scFROM = e.getItem().toString();
   }
}
