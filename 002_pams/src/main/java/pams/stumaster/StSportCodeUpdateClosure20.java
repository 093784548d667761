package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSportCodeUpdateClosure20 implements ActionListener {
                   private final stSportCodeUpdate owner;

                   StSportCodeUpdateClosure20(stSportCodeUpdate owner) {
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
