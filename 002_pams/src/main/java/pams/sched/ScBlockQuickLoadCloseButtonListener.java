/*
 * Button handler that shows a wait message while the enclosing scBlockQuickLoad rebuilds its
 * master block list on thisPane, then hides and disposes the message.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.DisplayMessage;

/**
 * Refreshes the master block list of the enclosing instance's owner when clicked, with a wait
 * message shown during the refresh.
 */
class ScBlockQuickLoadCloseButtonListener implements ActionListener {
    final scBlockQuickLoad enclosing;
    
       ScBlockQuickLoadCloseButtonListener(scBlockQuickLoad outer) {
           enclosing = outer;
       }
    
	public void actionPerformed(ActionEvent ae) {
	    	DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
			dm.setVisible(true);
			// Calls the public method directly, where the other listeners go through an accessor.
			enclosing.showMasterBlockList(enclosing.thisPane);
			// Any error while removing the message is swallowed, since the refresh has already
			// finished.
			try {
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}catch(Exception closedm) {
			}

      }
    }
