/*
 * On windowClosing of the watched window, shows a wait message, has the enclosing scBlockQuickLoad
 * rebuild its master block list on thisPane, then removes the message.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import pams.misc.DisplayMessage;

/**
 * Refreshes the owner's block list when the watched window closes, so the list reflects any edits
 * made in it.
 */
class ScBlockQuickLoadDetailRefreshWindowListener extends WindowAdapter {
    final scBlockQuickLoad enclosing;
    
       ScBlockQuickLoadDetailRefreshWindowListener(scBlockQuickLoad outer) {
           super();
           enclosing = outer;
       }
    
	public void windowClosing(WindowEvent we) {
	    	// windowClosing runs before the watched window is disposed, so the list is rebuilt
	    	// while that window is still open.
	    	DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
			dm.setVisible(true);
			// Same refresh as the button listener, so either way of closing leaves the list
			// current.
			enclosing.showMasterBlockList(enclosing.thisPane);
			try {
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}catch(Exception closedm) {
			}

 
    }
}
