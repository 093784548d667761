/*
 * Shows a wait message while the enclosing scBlockQuickLoad rebuilds its master block list on
 * thisPane, each time the watched window is closing.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import pams.misc.DisplayMessage;

/**
 * Refreshes the master block list when the watched window closes, so the list shows any changes
 * made there.
 */
class ScBlockQuickLoadBlockDetailWindowListener extends WindowAdapter {
    final scBlockQuickLoad enclosing;
    
       ScBlockQuickLoadBlockDetailWindowListener(scBlockQuickLoad outer) {
           super();
           enclosing = outer;
       }
    
	public void windowClosing(WindowEvent we) {
	    	// The message is shown before the refresh and removed after it returns; an exception
	    	// from the refresh leaves it on screen.
	    	DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
			dm.setVisible(true);
			// The wait message is disposed after the refresh, and errors while closing it are
			// ignored.
			enclosing.showMasterBlockList(enclosing.thisPane);
			try {
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}catch(Exception closedm) {
			}

 
    }
}
