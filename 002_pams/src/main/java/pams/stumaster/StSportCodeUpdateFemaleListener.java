/*
 * Action listener for the female choice of stSportCodeUpdate. Together with the male and all
 * listeners it drives the owner's two gender flags; here femaleFlag ends true and maleFlag false,
 * whatever they held before.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSportCodeUpdateFemaleListener implements ActionListener {
                    private final stSportCodeUpdate owner;

                    StSportCodeUpdateFemaleListener(stSportCodeUpdate owner) {
                      this.owner = owner;
                    }
                    /**
                     * Female filter: the two flags are set together so that only one gender is
                     * selected.
                     */
                    public void actionPerformed(ActionEvent e){
                      owner.maleFlag=false;
                      owner.femaleFlag=true;

                  }

  }
