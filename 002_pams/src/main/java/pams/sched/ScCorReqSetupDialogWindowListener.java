/*
 * Window listener for the scCorReq setup dialog: closing the window shuts any open red boxes
 * through scUtility, then hides and disposes the owner's setupDialog.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//window listener for the setup dialog
class ScCorReqSetupDialogWindowListener  extends WindowAdapter {
    final scCorReq owner;

    ScCorReqSetupDialogWindowListener(scCorReq owner) {
        this.owner = owner;
    }
    /**
     * Closes any red boxes before the setup dialog is hidden and disposed; a close failure is
     * ignored so disposal still happens.
     */
    public void windowClosing(WindowEvent e) {
    	try {
      		scUtility.closeAll();
      } 
      catch (Exception closeredbox) {}
      owner.setupDialog.setVisible(false);
      owner.setupDialog.dispose();
    }
}
