/*
 * Disposes the report window on a close request, with no other cleanup.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class St911RptMessWindowListener extends WindowAdapter {
    final st911Rpt report;

    St911RptMessWindowListener(final st911Rpt st911Rpt) {
        this.report = st911Rpt;
    }

    @Override
    public void windowClosing(final WindowEvent we) {
        this.report.dispose();
    }
}
