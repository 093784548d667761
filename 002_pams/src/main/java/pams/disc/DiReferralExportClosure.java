package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiReferralExportClosure extends WindowAdapter {
	DiReferralExportClosure(final diReferralExport export) {
		this.export = export;
	}
	
	/**
	 * Disposes the export window when the user closes it.
	 */
	public void windowClosing(WindowEvent we) {
		export.dispose();
	}
	
	private final diReferralExport export;
}
