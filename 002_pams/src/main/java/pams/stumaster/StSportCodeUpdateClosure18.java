package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSportCodeUpdateClosure18 implements ActionListener {
                    private final stSportCodeUpdate owner;

                    StSportCodeUpdateClosure18(stSportCodeUpdate owner) {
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
