/*
 * Button handler on the add-block path: it reaches the scBlockQuickLoad through the owner of a
 * ScBlockQuickLoadNewBlkListener and rebuilds its master block list behind a wait message.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.DisplayMessage;

/**
 * Refreshes the owner's block list when clicked, showing a wait message during the refresh.
 */
class ScBlockQuickLoadNewBlkCloseListener implements ActionListener {
    final ScBlockQuickLoadNewBlkListener enclosing;
    
       ScBlockQuickLoadNewBlkCloseListener(ScBlockQuickLoadNewBlkListener outer) {
           enclosing = outer;
       }
    
	public void actionPerformed(ActionEvent ae) {
	    	DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
			dm.setVisible(true);
		   // The refresh runs on the event thread, so the message may not repaint until the
		   // refresh has finished.
		   enclosing.owner.showMasterBlockList(enclosing.owner.thisPane);
			// Hiding and disposing the message are guarded, so a failure there is swallowed and
			// never reaches the event thread.
			try {
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}catch(Exception closedm) {
			}

      }
    }
