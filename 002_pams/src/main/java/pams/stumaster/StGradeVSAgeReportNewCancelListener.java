/*
 * Action listener that hides and disposes the report's thisFrame and then clears the report's
 * reference to it.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StGradeVSAgeReportNewCancelListener
        implements ActionListener {
    final stGradeVSAgeReportNew report;

    /**
     * The report is kept final. Its thisFrame must be set when the button is pressed, since it is
     * used without a check.
     */
    StGradeVSAgeReportNewCancelListener(stGradeVSAgeReportNew sgvsarn) {
        this.report = sgvsarn;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame is hidden before dispose, and the reference is nulled. Any later use of
        // thisFrame will hit null.
        report.thisFrame.setVisible(false);
        report.thisFrame.dispose();
        report.thisFrame = null;
    }
}
