/*
 * Forwards every action event it receives, unchanged, to orderC_actionPerformed on the report.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class St911RptOrderListener implements ActionListener {
    final st911Rpt report;

    St911RptOrderListener(final st911Rpt st911Rpt) {
        this.report = st911Rpt;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.report.orderC_actionPerformed(e);
    }
}
