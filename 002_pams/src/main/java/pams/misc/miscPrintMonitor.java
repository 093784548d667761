package pams.misc;

import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Sends a Pageable to the printer, after the print dialog when asked for; a cancelled dialog
 * prints nothing.
 */
public class miscPrintMonitor {

	protected Pageable pageable;

	public miscPrintMonitor(Pageable p) {
		pageable = p;
	}

	public void performPrint(boolean showDialog) throws PrinterException {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPageable(pageable);
		// With showDialog false the job prints at once to the default printer without asking.
		if (!showDialog || job.printDialog()) {
			job.print();
		}
	}
}
