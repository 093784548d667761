/*
 * Action listener for Cancel on the stSportCodeUpdate setup. It disposes setupDial2 first and then
 * setupDial, and leaves the owner's filter fields exactly as they were.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSportCodeUpdateCancelListener implements ActionListener {
      private final stSportCodeUpdate owner;//used to call the outer class method


      StSportCodeUpdateCancelListener(stSportCodeUpdate owner) {
       this.owner = owner;
      }
      /**
       * Cancel closes both dialogs without running anything.
       */
      public void actionPerformed(ActionEvent e){
            owner.setupDial2.dispose();
            owner.setupDial.dispose();

      }
   }
