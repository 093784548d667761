/*
 * Gives a grGPAReport a close box that disposes it directly; the report's mainProgram handlers are
 * not called.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the report when its window is closing.
 */
class GrGPAReportMessWindowListener extends WindowAdapter {

    final grGPAReport report;

    GrGPAReportMessWindowListener(grGPAReport aReport) {
        super();
        report = aReport;
    }

    /**
     * Disposes the report when its window is closing.
     */
    public void windowClosing(WindowEvent e) {
        report.dispose();
    }
}
