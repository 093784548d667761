/*
 * Shows the conflicts test options dialog when the scConflictsTest window opens; if that throws,
 * the exception is printed and a modal error dialog is stored in myDialog.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import pams.misc.showDialog;

// ===========================================================================
// ScConflictsTestOptionsWindowListener
// ===========================================================================

class ScConflictsTestOptionsWindowListener extends WindowAdapter {
    /**
     * The conflicts test whose thisPane and myDialog the error path uses.
     */
    final scConflictsTest test;

    ScConflictsTestOptionsWindowListener(scConflictsTest test) {
	this.test = test;
    }

    /**
     * AWT delivers windowOpened only the first time the window is made visible, so this runs once
     * per window.
     */
    public void windowOpened(WindowEvent e) {
	// The setup options dialog opens as soon as the window first appears.
	try
	    { test.doOptionsDialog();
	} catch (Exception showSetupEx) {
	    System.out.println("in windowOpened for main frame, exception showSetupEx is: " + " " + showSetupEx);
	    // If setup fails, the user gets a modal error dialog instead of the options screen; the
	    // exception is only printed to the console.
	    test.myDialog = new showDialog(test.thisPane,"Unable to show the setup screen",true);
	}
    }
}
