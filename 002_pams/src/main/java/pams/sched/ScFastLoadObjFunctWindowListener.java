/*
 * Window listener that ties the close of scFastLoadObjFunct's window to its closeall shutdown.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes owned resources, then hides and disposes thisFrame without disposing this window.
 */
class ScFastLoadObjFunctWindowListener extends WindowAdapter {
	final scFastLoadObjFunct funct;

	ScFastLoadObjFunctWindowListener(scFastLoadObjFunct owner) {
		funct = owner;
	}

	public void windowClosing(WindowEvent e) {
		funct.closeall();
		funct.thisFrame.setVisible(false);
		// thisFrame keeps its reference after dispose, unlike the fast loader handlers, which set
		// it to null.
		funct.thisFrame.dispose();
	}
}
