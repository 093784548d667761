/*
 * Hides and then disposes the owner's requestDial, leaving the form flags and the owner window
 * untouched.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel: closes the print setup without printing.
 */
class ScPrintRequestsPrintCancelListener implements ActionListener {
	final scPrintRequests requests;

	ScPrintRequestsPrintCancelListener(scPrintRequests owner) {
		requests = owner;
	}

	public void actionPerformed(ActionEvent ae) {
		requests.requestDial.setVisible(false);
		requests.requestDial.dispose();
	}
}
