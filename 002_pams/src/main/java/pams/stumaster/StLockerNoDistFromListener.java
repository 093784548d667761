/*
 * Action listener run when the district combo fires. It refreshes the site data on stLockerNo and
 * then refills both school combos, in that order.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * District change: reloads sites for the selected district, then refills both school boxes from
 * them.
 */
class StLockerNoDistFromListener implements ActionListener {
   final stLockerNo locker;

   StLockerNoDistFromListener(stLockerNo no) {
      this.locker = no;
   }

   public void actionPerformed(ActionEvent event) {
      // The cast requires the district combo to hold String items, and a null selection is passed
      // to Site as is.
      this.locker.Site((String)this.locker.distFromC.getSelectedItem());
      this.locker.loadSchool(this.locker.scFromC);
      this.locker.loadSchool(this.locker.scToC);
   }
}
