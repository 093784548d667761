package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the Quit button action on to the report's own handler.
 */
class St911RptClosure13 implements ActionListener {
    final st911Rpt report;

    St911RptClosure13(final st911Rpt st911Rpt) {
        this.report = st911Rpt;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        this.report.quitB_actionPerformed(e);
    }
}
