package pams.autosched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The NO choice returns to the setup screen.
 */
class ConfirmNoListener
    implements ActionListener {
  final MainClosure4 owner;

  ConfirmNoListener(
      MainClosure4 owner) {
    this.owner = owner;
  }

  public void actionPerformed(
      ActionEvent e) {
    owner.main.showSetup();
  }
}
