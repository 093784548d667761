package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Sends minimise and close events to the report's handlers; this adapter disposes nothing itself.
 */
class St911RptClosure2 extends WindowAdapter {
    final st911Rpt report;

    St911RptClosure2(final st911Rpt st911Rpt) {
        this.report = st911Rpt;
    }

    @Override
    public void windowIconified(final WindowEvent we) {
        this.report.mainProgram_windowIconified(we);
    }

    @Override
    public void windowClosing(final WindowEvent we) {
        this.report.mainProgram_windowClosing(we);
    }
}
