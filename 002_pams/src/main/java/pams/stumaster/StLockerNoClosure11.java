package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item listener that copies the chosen item's text into scTO; both selection and deselection
 * events land here, so the last event received wins.
 */
class StLockerNoClosure11 implements ItemListener {
   final stLockerNo locker;

   StLockerNoClosure11(stLockerNo no) {
      this.locker = no;
   }

   @Override
   public void itemStateChanged(ItemEvent e) {
      this.locker.scTO = e.getItem().toString();
   }
}
