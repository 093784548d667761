/*
 * Shows AtDaGrid's static mainDialog, the same dialog the date-field listeners hand focus back to,
 * so that dialog must be created before this fires.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action re-shows the static main dialog; it does not create a new one.
 */
class AtDaGridPmThreadMainDialogListener implements ActionListener {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadMainDialogListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {

    AtDaGrid.mainDialog.setVisible(true);

  }
}
