/*
 * Action listener that asks the stGradeVSAgeReportNew it holds to rebuild its school combo on each
 * action.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StGradeVSAgeReportNewDistListener
        implements ActionListener {
    final stGradeVSAgeReportNew report;

    /**
     * The report is stored once and must be non-null.
     */
    StGradeVSAgeReportNewDistListener(stGradeVSAgeReportNew sgvsarn) {
        this.report = sgvsarn;
    }

    public void actionPerformed(ActionEvent e) {
        // Only the school list is reloaded. The district list is left as it is.
        report.initialize_jComboSchool();
    }

}
