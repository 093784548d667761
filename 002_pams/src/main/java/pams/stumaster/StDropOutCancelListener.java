/*
 * Drop-out setup cancel handler. It disposes setupDial2 and then setupDial and sets no fields, so
 * codeList is never reached.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel handler: closes both setup dialogs without running.
 */
class StDropOutCancelListener
    implements ActionListener {

  final stDropOut out;

  StDropOutCancelListener(stDropOut out) {
    this.out = out;
  }

  public void actionPerformed(ActionEvent e) {
    this.out.setupDial2.dispose();
    this.out.setupDial.dispose();
  }

}
