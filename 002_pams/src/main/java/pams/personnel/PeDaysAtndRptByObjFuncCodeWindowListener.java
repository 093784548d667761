/*
 * Holds the report window it was built with. Closing runs closeall first, so whatever closeall
 * does happens while the window still exists, and then hides and disposes it.
 */
package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that closes its peDaysAtndRptByObjFuncCode report window, calling closeall
 * before hiding and disposing it.
 */
class PeDaysAtndRptByObjFuncCodeWindowListener
    extends WindowAdapter {
	final peDaysAtndRptByObjFuncCode owner;

	PeDaysAtndRptByObjFuncCodeWindowListener(
			peDaysAtndRptByObjFuncCode owner) {
		this.owner = owner;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		owner.closeall();
		owner.setVisible(false);
		owner.dispose();
	}
}
