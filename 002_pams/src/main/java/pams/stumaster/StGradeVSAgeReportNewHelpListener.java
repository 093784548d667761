/*
 * Action listener that opens the help screen for the grade-versus-age report. The report shows a
 * wait cursor while the ApplicationHelpScreen is being constructed and gets the default cursor
 * back once construction returns.
 */
package pams.stumaster;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.showDialog;

class StGradeVSAgeReportNewHelpListener
        implements ActionListener {
    final stGradeVSAgeReportNew report;

    StGradeVSAgeReportNewHelpListener(stGradeVSAgeReportNew sgvsarn) {
        this.report = sgvsarn;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // The predefined cursor 3 is WAIT_CURSOR. If the help screen throws, the cursor is
            // never reset to 0 (DEFAULT_CURSOR).
            report.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The help screen is selected by the fixed key "helpstGradeVSAgeReportNew". The new
            // object is not kept, so this listener holds no reference to it afterwards.
            new ApplicationHelpScreen("helpstGradeVSAgeReportNew");
            report.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception helpEx) {
            // Failures are reported to the user and logged, and are never rethrown.
            new showDialog(report.thisPane, "Unable to process the help system", true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
        }
    }
}
