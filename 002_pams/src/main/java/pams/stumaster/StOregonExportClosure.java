package pams.stumaster;

/**
 * Runnable that initializes the export and then shows its setup screen, in that order.
 */
class StOregonExportClosure implements Runnable {
	final stOregonExport export;

	StOregonExportClosure(stOregonExport export) {
		this.export = export;
	}


	public void run() {
		this.export.init();
		this.export.showSetup();
	}
}
