/*
 * Action listener that holds an stFourthList and disposes that owner's setupDial on each action.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Action listener for the cancel button of the setup dialog.
 *
 */

class StFourthListCancelListener implements ActionListener {
  final stFourthList owner;
  /**
   * The owner is stored as given. Its setupDial must already be set when the button fires, since
   * it is disposed without a check.
   */
  StFourthListCancelListener(stFourthList _owner) {
    owner = _owner;
  }

  /**
   * Only the setup dialog is closed; the list window and its current selections stay as they are.
   */
  public void actionPerformed(ActionEvent e) {
    /** Closes the setup dialog
     */
		owner.setupDial.dispose();
  }
}
