/*
 * Action listener that reloads both the district and the school combos of the report each time it
 * fires.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StGradeVSAgeReportNewYearListener
        implements ActionListener {
    final stGradeVSAgeReportNew report;

    /**
     * The report is stored once and must be non-null.
     */
    StGradeVSAgeReportNewYearListener(stGradeVSAgeReportNew sgvsarn) {
        this.report = sgvsarn;
    }

    public void actionPerformed(ActionEvent e) {
        // The school list is rebuilt after the district list, so the schools reflect the district
        // that was just loaded.
        report.initialize_jComboDist();
        report.initialize_jComboSchool();
    }
}
