/*
 * Handles OK on the grade-versus-age setup. It reads the year, school and grade range into the
 * report, builds gradeRange as two-digit grade strings, and checks the age limits and the SPED
 * options. If those pass, it closes the setup, hides the frame, creates the shared progress
 * monitor and starts a ShowGuiThread that produces the report.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ProgressMonitor;

import pams.misc.showDialog;

class StGradeVSAgeReportNewOkListener
        implements ActionListener {
    final stGradeVSAgeReportNew report;

    StGradeVSAgeReportNewOkListener(stGradeVSAgeReportNew sgvsarn) {
        this.report = sgvsarn;
    }

    public void actionPerformed(ActionEvent e) {
        // gradeRange is replaced on every press, so grades from an earlier run never carry over,
        // even when a later step fails.
        report.gradeRange = new Vector();
        try {
            report.setupYear = report.jComboYear.getSelectedItem().toString().trim();
            // setupSchool is taken from the report as it already stands, not from a combo.
            // Everything from the first space on is cut, so "0123 Main" becomes "0123".
            if (report.setupSchool.indexOf(" ", 0) > -1) {
                report.setupSchool = report.setupSchool.substring(0, report.setupSchool.indexOf(" ", 0));
            }
            // Both grades must be whole numbers. A non-numeric grade makes parseInt throw below,
            // and the catch reports it in a dialog.
            report.setupGradeFrom = report.jComboGradeFrom.getSelectedItem().toString().trim();
            report.setupGradeTo = report.jComboGradeTo.getSelectedItem().toString().trim();
            // The count includes both ends, so "3" to "5" gives 3 grades. If "to" is below "from",
            // the count is zero or less and the range stays empty.
            int gradeDifference = Integer.parseInt(report.setupGradeTo) - Integer.parseInt(report.setupGradeFrom) + 1;
            report.newGrade = report.setupGradeFrom;
            for (int i = 0; i < gradeDifference; i++) {
                // Grades are padded to two digits: "3" becomes "03", while "10" stays as it is.
                if (report.newGrade.length() < 2) {
                    report.newGrade = "0" + report.newGrade;
                }
                report.gradeRange.addElement(report.newGrade);
                // The padded text is parsed back to step the grade. For "3" to "5" the range is
                // "03", "04", "05", and newGrade ends as "6".
                int newGrade2 = Integer.parseInt(report.newGrade);
                newGrade2++;
                report.newGrade = Integer.toString(newGrade2);
            }
            // If the age limits are not accepted, the handler stops before any report state or
            // window changes.
            boolean proceed = report.setMaxAges();
            if (!proceed) {
                return;
            }
            // The row vectors are reset only after the ages are accepted.
            report.filledrow = new Vector();
            report.filledrow2 = new Vector();
            report.newLastRow = new Vector();
            // This check runs after the range and ages are set. Failing here still leaves
            // gradeRange filled and setup saved.
            if ((report.jCheckSPED.isSelected()) && (report.jCheckSkipSPED.isSelected())) {
                new showDialog(report.thisPane, "You must select SPED Only or Skip SPED,\nnot both\n\n", true);
                return;
            }
            report.closeAll();
            report.thisFrame.setVisible(false);
            String selectingStudents = "Please wait...";
            String perComp = "0% complete";
            // The monitor is static and shared, so the report thread can update its progress.
            stGradeVSAgeReportNew.schProgressMonitor = new ProgressMonitor(report.blankFrame, selectingStudents, perComp, 0, 100);

            // The thread is handed this listener, not the report itself.
            report.sidThread = new ShowGuiThread(this);
            report.sidThread.start();
            // studentFrame is cleared right after the thread starts, which can race with
            // createAndShowGUI.
            report.studentFrame = null;
        } catch (Exception okbuttonerr) {
            okbuttonerr.printStackTrace();
            System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
            new showDialog(report.thisPane, "Unable to continue.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
        }

        // The setup is saved on every path except the two early returns, including after an
        // exception.
        report.save_setup();
    }
}
