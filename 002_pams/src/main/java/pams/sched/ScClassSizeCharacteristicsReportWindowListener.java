/*
 * Closes the class size characteristics report window: closeall runs first, then the report frame
 * is hidden and disposed, all inside one try block whose exceptions are dropped.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// ===========================================================================
// ScClassSizeCharacteristicsReportWindowListener
// ===========================================================================

class ScClassSizeCharacteristicsReportWindowListener extends WindowAdapter {
    /**
     * The report window whose close this listener handles; set once in the constructor.
     */
    final scClassSizeCharacteristicsReport report;

    ScClassSizeCharacteristicsReportWindowListener(scClassSizeCharacteristicsReport report) {
	this.report = report;
    }
    public void windowClosing(WindowEvent e) { 
	// Any exception while closing is swallowed, so a failure in closeall skips hiding and
	// disposing the window.
	try {
	    report.closeall();
	    report.setVisible(false);
	    report.dispose();    
	} catch (Exception closewin) {}
    }

}
