/*
 * Action listener for the district-from box of stSportCodeUpdate. It passes the selected district
 * to the owner's Site method and then refills both school boxes through loadSchool, so the school
 * lists follow the district; the cast assumes the box holds String items.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSportCodeUpdateDistFromListener implements ActionListener {
        private final stSportCodeUpdate owner;//used to call the outer class method

        StSportCodeUpdateDistFromListener(stSportCodeUpdate owner) {
          this.owner = owner;
        }
        /**
         * When the district changes, only the two school boxes are refilled, with the sites of the
         * chosen district.
         */
        public void actionPerformed(ActionEvent event) {

          owner.Site((String)owner.distFromC.getSelectedItem());
          owner.loadSchool(owner.scFromC);
          owner.loadSchool(owner.scToC);


        }
      }
