/*
 * Action listener for the year box of stSportCodeUpdate. It stores the new year in schoolYear,
 * then has the owner rebuild its district and site data and refill the district-from box and both
 * school boxes. Unlike the district listener, it calls Site here with no district argument.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSportCodeUpdateYearListener implements ActionListener {
        private final stSportCodeUpdate owner;//used to call the outer class method

        StSportCodeUpdateYearListener(stSportCodeUpdate owner) {
          this.owner = owner;
        }
        /**
         * When the year changes, the district and site data are reloaded for that year and all
         * three combo boxes are refilled.
         */
        public void actionPerformed(ActionEvent event) {
          owner.schoolYear=(String)owner.year.getSelectedItem();

          // District and Site must run before the load calls, which fill the boxes from their
          // results.
          owner.District();
          owner.Site();
          owner.loadDistrict(owner.distFromC);
          owner.loadSchool(owner.scFromC);
          owner.loadSchool(owner.scToC);

        }
      }
