/*
 * Action listener that, on any event it receives, calls showSetup on the main object held by its
 * owning MainYesListener.
 */
package pams.autosched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmNoListener
    implements ActionListener {
  final MainYesListener owner;

  ConfirmNoListener(
      MainYesListener owner) {
    this.owner = owner;
  }

  public void actionPerformed(
      ActionEvent e) {
    owner.main.showSetup();
  }
}
