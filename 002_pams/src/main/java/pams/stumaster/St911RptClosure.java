package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the report window when its close box is clicked.
 */
class St911RptClosure extends WindowAdapter {
    final st911Rpt report;

    St911RptClosure(final st911Rpt st911Rpt) {
        this.report = st911Rpt;
    }

    @Override
    public void windowClosing(final WindowEvent we) {
        this.report.dispose();
    }
}
