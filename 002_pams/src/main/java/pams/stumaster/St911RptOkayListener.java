/*
 * Forwards every action event it receives, unchanged, to okayB_actionPerformed on the report.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class St911RptOkayListener implements ActionListener {
    final st911Rpt report;

    St911RptOkayListener(final st911Rpt st911Rpt) {
        this.report = st911Rpt;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.report.okayB_actionPerformed(e);
    }
}
