/*
 * Hands the frame's iconify and close events, unchanged, to mainProgram_windowIconified and
 * mainProgram_windowClosing; other window events do nothing.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class St911RptWindowListener extends WindowAdapter {
    final st911Rpt report;

    St911RptWindowListener(final st911Rpt st911Rpt) {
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
