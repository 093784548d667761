/*
 * Writes the untrimmed text of each school-to item event onto the shared stLockerNo, apart from
 * the school-from value, which has its own listener.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item listener that copies the chosen item's text into scTO; both selection and deselection
 * events land here, so the last event received wins.
 */
class StLockerNoScToItemListener implements ItemListener {
   final stLockerNo locker;

   StLockerNoScToItemListener(stLockerNo no) {
      this.locker = no;
   }

   @Override
   public void itemStateChanged(ItemEvent e) {
      this.locker.scTO = e.getItem().toString();
   }
}
