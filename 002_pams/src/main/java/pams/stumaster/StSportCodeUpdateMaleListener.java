/*
 * Action listener for the male choice of stSportCodeUpdate. It pairs with the female and all
 * listeners; after it fires, maleFlag is true and femaleFlag false, whatever they held before.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSportCodeUpdateMaleListener implements ActionListener {
                    private final stSportCodeUpdate owner;

                    StSportCodeUpdateMaleListener(stSportCodeUpdate owner) {
                      this.owner = owner;
                    }
                    /**
                     * Male filter: the two flags are set together so that only one gender is
                     * selected.
                     */
                    public void actionPerformed(ActionEvent e){
                      owner.maleFlag=true;
                      owner.femaleFlag=false;

                  }

  }
