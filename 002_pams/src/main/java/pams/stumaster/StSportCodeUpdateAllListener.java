/*
 * Action listener for the all-genders choice of stSportCodeUpdate. It clears both maleFlag and
 * femaleFlag on the owner, while the male and female listeners each set one of them to true.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSportCodeUpdateAllListener implements ActionListener {
                   private final stSportCodeUpdate owner;

                   StSportCodeUpdateAllListener(stSportCodeUpdate owner) {
                     this.owner = owner;
                   }
                   /**
                    * Both flags are cleared, which leaves gender unfiltered.
                    */
                   public void actionPerformed(ActionEvent e){

                     owner.maleFlag=false;
                     owner.femaleFlag=false;

                 }

 }
