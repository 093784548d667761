/*
 * Action listener on the year combo that rebuilds the whole district and school chain on the
 * shared stLockerNo for the newly chosen year.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Year change: stores the year, reloads districts, then the sites of the selected district, then
 * refills the district and both school boxes.
 */
class StLockerNoYearListener implements ActionListener {
   final stLockerNo locker;

   StLockerNoYearListener(stLockerNo no) {
      this.locker = no;
   }

   public void actionPerformed(ActionEvent event) {
      this.locker.schoolYear = (String)this.locker.year.getSelectedItem();
      this.locker.District();
      // Site is called before the school boxes are loaded so they are filled from the newly
      // selected district.
      this.locker.Site((String)this.locker.distFromC.getSelectedItem());
      // Site has already read distFromC's selection before loadDistrict refills that combo, so it
      // used the selection held at that moment.
      this.locker.loadDistrict(this.locker.distFromC);
      this.locker.loadSchool(this.locker.scFromC);
      this.locker.loadSchool(this.locker.scToC);
   }
}
