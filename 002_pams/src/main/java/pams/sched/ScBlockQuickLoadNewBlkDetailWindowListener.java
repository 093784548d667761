/*
 * On windowClosing, shows a wait message while the owner of the enclosing
 * ScBlockQuickLoadNewBlkListener rebuilds its master block list and then its student list, both on
 * thisPane.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import pams.misc.DisplayMessage;

/**
 * When a window closes, refreshes both of the owner's panes, matching the pair refreshed before a
 * detail window opens.
 */
class ScBlockQuickLoadNewBlkDetailWindowListener extends WindowAdapter {
    final ScBlockQuickLoadNewBlkListener enclosing;
    
       ScBlockQuickLoadNewBlkDetailWindowListener(ScBlockQuickLoadNewBlkListener outer) {
           super();
           enclosing = outer;
       }
    
	public void windowClosing(WindowEvent we) {
	    	DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
			dm.setVisible(true);
			enclosing.owner.showMasterBlockList(enclosing.owner.thisPane);
			// The block list is rebuilt first, so an exception there skips the student list and
			// leaves the message shown.
			enclosing.owner.showStudentList(enclosing.owner.thisPane);

			try {
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}catch(Exception closedm) {
			}

 
    }
}
