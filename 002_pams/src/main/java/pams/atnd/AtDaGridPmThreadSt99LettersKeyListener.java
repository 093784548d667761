/*
 * Constructs a st99Letters from AtDaGrid's static master for each typed key and keeps no reference
 * to it, so master must be set before any key reaches here.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import pams.stumaster.st99Letters;

/**
 * Every typed key builds a new st99Letters on the shared master, so repeated keys create several.
 */
class AtDaGridPmThreadSt99LettersKeyListener extends KeyAdapter {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadSt99LettersKeyListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    new st99Letters(AtDaGrid.master);
  }
}
