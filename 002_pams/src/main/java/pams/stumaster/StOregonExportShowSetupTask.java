/*
 * Runnable for stOregonExport that calls init then showSetup on the calling thread. If init
 * throws, showSetup never runs.
 */
package pams.stumaster;

/**
 * Runnable that initializes the export and then shows its setup screen, in that order.
 */
class StOregonExportShowSetupTask implements Runnable {
	final stOregonExport export;

	StOregonExportShowSetupTask(stOregonExport export) {
		this.export = export;
	}


	public void run() {
		this.export.init();
		this.export.showSetup();
	}
}
