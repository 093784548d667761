/*
 * Holds one diReferralExport window in a final field and disposes it on every windowClosing event,
 * without looking at the event's source.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiReferralExportMessWindowListener extends WindowAdapter {
	DiReferralExportMessWindowListener(final diReferralExport export) {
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
