package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSportCodeUpdateClosure19 implements ActionListener {
                    private final stSportCodeUpdate owner;

                    StSportCodeUpdateClosure19(stSportCodeUpdate owner) {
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
