/*
 * Copies the setup choices held in NewYearSetupFrame's static fields into the scPrintNewYears
 * owner and runs its loading steps in a fixed order.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK of the course selection options: the chosen year and grades go into the heading fields,
 * the students and the grade's courses are read, the chosen priority groups (must take,
 * mandatory, elective) are put in the form, and a saved form file, when one was chosen, is
 * loaded over them.
 */
class ScPrintNewYearsSetupOKListener implements ActionListener {
	final scPrintNewYears years;

	ScPrintNewYearsSetupOKListener(scPrintNewYears owner) {
		years = owner;
	}

	public void actionPerformed(ActionEvent ae) {
		try {
			// An empty session year leaves the year field as it was, while both grade fields are
			// always overwritten, even with empty text.
			if (!NewYearSetupFrame.SessionYearS.equals("")) {
				years.YearT.setText(NewYearSetupFrame.SessionYearS);
			}
			years.SelectGradeT.setText(NewYearSetupFrame.SelectGradeS);
			years.ReportGradeT.setText(NewYearSetupFrame.ReportGradeS);
			years.getStudents();
			// The course table and the priority groups load only when a report grade is set; with
			// a blank grade, only the students are read.
			if (years.ReportGradeT.getText().trim().length() > 0) {
				years.RefillCourseSelectTable();
				if (NewYearSetupFrame.mustTakeBool) {
					years.loadMustTakes();
				}
				if (NewYearSetupFrame.mandBool) {
					years.loadMandatories();
				}
				if (NewYearSetupFrame.electBool) {
					years.loadElectives();
				}
			}
			// This file check runs whether or not a report grade was set.
			String fileS = years.SetupFrame.fileT.getText();
			if (fileS != null && fileS.trim().length() > 0) {
				years.FillNewYearTable(fileS.trim());
			}
		} catch (Exception setupok) {
			// Any failure skips the remaining steps and is only printed; nothing here closes the
			// setup window.
			setupok.printStackTrace();
		}
	}
}
