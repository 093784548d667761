/*
 * Action listener that runs the terms processing by constructing miscDoTerms. The report shows a
 * wait cursor while that constructor runs.
 */
package pams.stumaster;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.miscDoTerms;
import pams.misc.showDialog;

class StGradeVSAgeReportNewTermsListener
        implements ActionListener {
    final stGradeVSAgeReportNew report;

    StGradeVSAgeReportNewTermsListener(stGradeVSAgeReportNew sgvsarn) {
        this.report = sgvsarn;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // The cursor shows busy (3) while the terms run. An exception skips the reset back to
            // the default cursor (0).
            report.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Only the constructor is called and the object is thrown away, so any work it does
            // runs during construction, on the event thread.
            new miscDoTerms();
            report.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception termsEx) {
            // Errors are shown in a dialog and printed, so the frame stays usable.
            new showDialog(report.thisPane, "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
        }
    }
}
