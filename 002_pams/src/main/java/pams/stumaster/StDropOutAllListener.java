/*
 * The sped and non handlers each set exactly one flag true, so both flags false is produced only
 * by this handler.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects all students: neither filter flag is set.
 */
class StDropOutAllListener
    implements ActionListener {

  final stDropOut out;

  StDropOutAllListener(stDropOut out) {
    this.out = out;
  }

  public void actionPerformed(ActionEvent e) {
    this.out.spedFlag = false;
    this.out.nonFlag = false;
  }

}
