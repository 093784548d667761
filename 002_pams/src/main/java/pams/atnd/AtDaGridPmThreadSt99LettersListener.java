/*
 * Action counterpart of the st99Letters key listener. Both pass AtDaGrid's static master and
 * discard the new object, so master must already be set when the button is clicked.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.stumaster.st99Letters;

/**
 * Every action builds a new st99Letters on the shared master; nothing is reused between clicks.
 */
class AtDaGridPmThreadSt99LettersListener implements ActionListener {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadSt99LettersListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;

  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    new st99Letters(AtDaGrid.master);
  }
}
