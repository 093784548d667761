/*
 * Button handler that rebuilds the enclosing scBlockQuickLoad's master block list on thisPane
 * behind a wait message.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.DisplayMessage;

/**
 * Refreshes the owner's block list when clicked, showing a wait message that is removed after the
 * refresh returns.
 */
class ScBlockQuickLoadCloseRefreshListener implements ActionListener {
    final scBlockQuickLoad enclosing;
    
       ScBlockQuickLoadCloseRefreshListener(scBlockQuickLoad outer) {
           enclosing = outer;
       }
    
	public void actionPerformed(ActionEvent ae) {
		// A new message is created per click, so each click gets and releases its own.
		DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
		dm.setVisible(true);
		// Reaches the owner through the enclosing reference.
		enclosing.showMasterBlockList(enclosing.thisPane);
		// Errors from hiding or disposing the message are ignored.
		try {
			dm.setVisible(false);
			dm.dispose();
			dm = null;
		}catch(Exception closedm) {
		}

	}
}
