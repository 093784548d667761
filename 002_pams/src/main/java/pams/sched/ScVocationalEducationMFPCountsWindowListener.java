/*
 * Handles the close box of an scVocationalEducationMFPCounts window, which is itself the frame:
 * closeall runs, then the window is hidden and disposed.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// scVocationalEducationMFPCounts window adapter.
class ScVocationalEducationMFPCountsWindowListener extends WindowAdapter {
	final scVocationalEducationMFPCounts counts;
	ScVocationalEducationMFPCountsWindowListener(scVocationalEducationMFPCounts counts) {
		this.counts = counts;
	}
	/**
	 * Closing errors are swallowed so the window event never throws.
	 */
	public void windowClosing(WindowEvent e) {
		try{
			// A throw from closeall skips the setVisible and dispose calls below.
			counts.closeall();
			counts.setVisible(false);
			counts.dispose();
		} catch(Exception closewin) {return;}
	}
}
