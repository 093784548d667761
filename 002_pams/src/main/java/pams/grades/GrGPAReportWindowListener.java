/*
 * Keeps window behaviour of grGPAReport inside the report: iconify, closing and opened events each
 * go unchanged to one mainProgram_ method, and other events reach WindowAdapter's empty defaults.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Passes iconify, closing and opening events on to the report's own handlers.
 */
class GrGPAReportWindowListener extends WindowAdapter {
    final grGPAReport report;

    GrGPAReportWindowListener(grGPAReport report) {
        super();
        this.report = report;
    }

    public void windowIconified(WindowEvent we) {
        report.mainProgram_windowIconified(we);
    }

    public void windowClosing(WindowEvent we) {
        report.mainProgram_windowClosing(we);
    }

    public void windowOpened(WindowEvent we) {
        report.mainProgram_windowOpened(we);
    }
}
