/*
 * Window adapter for stClassWorksExport; only windowClosing is overridden, so every other window
 * event falls through to WindowAdapter's empty methods.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Runs the export's cleanup before hiding and disposing the window when it is closed.
 */
class StClassWorksExportWindowListener extends WindowAdapter {

	final stClassWorksExport export;

	StClassWorksExportWindowListener(stClassWorksExport export) {
		this.export = export;
	}

	public void windowClosing(WindowEvent windowevent) {
		export.closeall();
		export.setVisible(false);
		export.dispose();
	}
}
